package ja.burhanrashid52.photoeditor;

public final class R {
    private R() {}

    public static final class attr {
        public static int photo_src = 2130969445;

        private attr() {}
    }

    public static final class drawable {
        public static int ic_remove = 2131230956;
        public static int rounded_border_tv = 2131231097;

        private drawable() {}
    }

    public static final class id {
        public static int frmBorder = 2131362146;
        public static int imgPhotoEditorClose = 2131362187;
        public static int imgPhotoEditorImage = 2131362188;
        public static int tvPhotoEditorText = 2131362635;

        private id() {}
    }

    public static final class layout {
        public static int view_photo_editor_image = 2131558639;
        public static int view_photo_editor_text = 2131558640;

        private layout() {}
    }

    public static final class styleable {
        public static int[] PhotoEditorView = new int[0];
        public static int PhotoEditorView_photo_src = 0;

        static {
             PhotoEditorView = new int[] { 2130969445 };
        }

        private styleable() {}
    }
}
