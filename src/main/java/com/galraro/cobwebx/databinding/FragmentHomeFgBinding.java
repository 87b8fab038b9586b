/*
 * Binds the home screen layout, whose root is a ScrollView, to fifteen typed child views: three
 * cards, three lists, labels, an image and two nested containers. inflate builds the tree, and
 * bind resolves every child by ID in a fixed order. The private constructor runs only once all
 * fifteen are present. The fields are final and set once, so a binding always points at the views
 * of the one tree it was built from; inflating again yields a separate tree and a separate
 * binding.
 */
package com.galraro.cobwebx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.cobwebx.R;

public final class FragmentHomeFgBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts its argument to that type, so getRoot returns it
   * without the caller needing a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btmText;

  @NonNull
  public final CardView cardDownLoad;

  @NonNull
  public final CardView cardEXPORT;

  @NonNull
  public final CardView cardGif;

  /**
   * Bound as its concrete ConstraintLayout type, so the view found under this ID must be a
   * ConstraintLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final LinearLayout mllTopLeft;

  /**
   * The three lists are distinct RecyclerView fields, and bind requires each ID separately.
   * Removing any one list from the layout breaks binding for the whole screen.
   */
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView toolsTextAudio;

  @NonNull
  public final TextView toolsTextImage;

  @NonNull
  public final TextView toolsTextVideo;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView topText;

  private FragmentHomeFgBinding(@NonNull ScrollView rootView, @NonNull TextView btmText,
      @NonNull CardView cardDownLoad, @NonNull CardView cardEXPORT, @NonNull CardView cardGif,
      @NonNull ConstraintLayout clDownload, @NonNull ImageView ivCrown,
      @NonNull LinearLayout mllTopLeft, @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvVideo, @NonNull TextView toolsTextAudio,
      @NonNull TextView toolsTextImage, @NonNull TextView toolsTextVideo, @NonNull TextView topName,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.btmText = btmText;
    this.cardDownLoad = cardDownLoad;
    this.cardEXPORT = cardEXPORT;
    this.cardGif = cardGif;
    this.clDownload = clDownload;
    this.ivCrown = ivCrown;
    this.mllTopLeft = mllTopLeft;
    this.rvAudio = rvAudio;
    this.rvImage = rvImage;
    this.rvVideo = rvVideo;
    this.toolsTextAudio = toolsTextAudio;
    this.toolsTextImage = toolsTextImage;
    this.toolsTextVideo = toolsTextVideo;
    this.topName = topName;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflater returns the ScrollView root instead of the parent;
    // attaching happens by hand below if requested.
    View root = inflater.inflate(R.layout.fragment_home_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Every exit from the labeled block except the final return is a break, which leaves id set to
    // the ID that failed.
    missingId: {
      id = R.id.btmText;
      TextView btmText = ViewBindings.findChildViewById(rootView, id);
      if (btmText == null) {
        break missingId;
      }

      // This order decides which ID is reported when several are missing. With cardGif and rvVideo
      // both absent, cardGif is reported because it is checked earlier.
      id = R.id.cardDownLoad;
      CardView cardDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (cardDownLoad == null) {
        break missingId;
      }

      id = R.id.cardEXPORT;
      CardView cardEXPORT = ViewBindings.findChildViewById(rootView, id);
      if (cardEXPORT == null) {
        break missingId;
      }

      id = R.id.cardGif;
      CardView cardGif = ViewBindings.findChildViewById(rootView, id);
      if (cardGif == null) {
        break missingId;
      }

      id = R.id.clDownload;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.mllTopLeft;
      LinearLayout mllTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (mllTopLeft == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.toolsTextAudio;
      TextView toolsTextAudio = ViewBindings.findChildViewById(rootView, id);
      if (toolsTextAudio == null) {
        break missingId;
      }

      id = R.id.toolsTextImage;
      TextView toolsTextImage = ViewBindings.findChildViewById(rootView, id);
      if (toolsTextImage == null) {
        break missingId;
      }

      id = R.id.toolsTextVideo;
      TextView toolsTextVideo = ViewBindings.findChildViewById(rootView, id);
      if (toolsTextVideo == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Builds the binding only after all fifteen lookups succeed. Casting the root to ScrollView
      // throws ClassCastException for any other root type.
      return new FragmentHomeFgBinding((ScrollView) rootView, btmText, cardDownLoad, cardEXPORT,
          cardGif, clDownload, ivCrown, mllTopLeft, rvAudio, rvImage, rvVideo, toolsTextAudio,
          toolsTextImage, toolsTextVideo, topName, topText);
    }
    // getResourceName turns the integer ID into its full resource name, so the
    // NullPointerException message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
