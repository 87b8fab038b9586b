/*
 * Builds every popup the app shows: the privacy notice, a web page sheet, bottom sheets that pick
 * an option for a video, image or audio operation, the login and payment sheets, message boxes and
 * a shared loading indicator. Each function inflates a layout into a MaterialDialog, binds it
 * through a generated view binding or findViewById, wires click handlers and then calls show().
 * Most handlers run the chosen operation or callback first and then dismiss. The loading indicator
 * is the only dialog kept between calls, in a top-level variable, so showLoading and hideLoading
 * must be used as a pair.
 */
package com.galraro.cobwebx.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.galraro.cobwebx.R
import com.galraro.cobwebx.base.App
import com.galraro.cobwebx.base.C
import com.galraro.cobwebx.databinding.DialogChooseAudioFormatBinding
import com.galraro.cobwebx.databinding.DialogChooseAudioVolumeBinding
import com.galraro.cobwebx.databinding.DialogChooseCompressBinding
import com.galraro.cobwebx.databinding.DialogChooseGifBinding
import com.galraro.cobwebx.databinding.DialogChooseMirrorBinding
import com.galraro.cobwebx.databinding.DialogChoosePayBinding
import com.galraro.cobwebx.databinding.DialogChooseResBinding
import com.galraro.cobwebx.databinding.DialogChooseSpeedAudioBinding
import com.galraro.cobwebx.databinding.DialogChooseSpeedBinding
import com.galraro.cobwebx.databinding.DialogLoginBinding
import com.galraro.cobwebx.databinding.DialogPrivacyBinding
import com.galraro.cobwebx.databinding.DialogWebBinding
import com.galraro.cobwebx.utils.ScreenUtil

/**
 * Single loading dialog shared by showLoading and hideLoading; it stays non-null, and tied to the
 * context it was built with, until hideLoading clears it.
 */
private var mLoadingDialog: MaterialDialog? = null

/**
 * Shows a non-cancelable notice whose text links to the privacy agreement; it closes only through
 * the two buttons, and each button runs its callback before dismissing.
 */
fun AppCompatActivity.showPrivacyDialog(disAgree: () -> Unit = {}, agree: () -> Unit = {}) {
     val dialog = MaterialDialog(this)
        .cancelable(false)
        .cornerRadius(15f)
        .customView(R.layout.dialog_privacy)
    // The root view id must match the layout passed to customView above, or bind gets no matching
    // view.
    val view = DialogPrivacyBinding.bind(dialog.findViewById(R.id.dialogPrivacy))
    val notice =
        dialog.context.resources.getString(R.string.user_agreement_notice)

    val ss = SpannableString(notice)
    val xieyi1 = "《用户隐私协议》"

    // The resource text must contain the marker, because indexOf returns -1 when it is missing and
    // setSpan rejects a negative start.
    val agreeStart = notice.indexOf(xieyi1)
    ss.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            shoWebPrivacyDialog(C.privacyAgreementURL, this@showPrivacyDialog)
        }

        // Paints the linked span in the theme colour with no underline, so it reads as a link
        // without the default styling.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this@showPrivacyDialog, R.color.app_color_them)
            ds.isUnderlineText = false
        }
    }, agreeStart, agreeStart + xieyi1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.contentTv.text = ss
    // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan, and the
    // link would do nothing.
    view.contentTv.movementMethod = LinkMovementMethod.getInstance()
    view.tvLeft.setOnClickListener {
        disAgree()
        dialog.dismiss()
    }
    view.tvRight.setOnClickListener {
        agree()
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Opens a full-height bottom sheet with a WebView on the given URL. The default context is
 * App.currentActivity!!, so calling it with no context while no activity is current throws.
 */
fun shoWebPrivacyDialog(
    url: String,
    context: Context= App.currentActivity!!
) {
    // Touches outside and back presses are turned off, so ivClose is the only way to close this
    // sheet.
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.MATCH_PARENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_web)
        .cancelable(false)
        .cancelOnTouchOutside(false)
    // Sets how far the sheet opens at first from a dimension resource.
    dialog.setPeekHeight(res = R.dimen.my_default_peek_height)
    val view = DialogWebBinding.bind(dialog.findViewById(R.id.cl))

    // JavaScript is turned on so that script-driven pages render in the WebView.
    view.wb.settings.apply {
        javaScriptEnabled = true
    }
    view.wb.loadUrl(url)
    view.ivClose.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Offers three quality levels for the video at videoFilePath; the pick goes straight to
 * compressVideo, and the sheet then closes.
 */
fun showChooseCompress(
    context: Context= App.currentActivity!!,
    videoFilePath: String
) {
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_compress)

    val view = DialogChooseCompressBinding.bind(dialog.findViewById(R.id.chooseCompress))
    view.tvLow.setOnClickListener {
        compressVideo(context, videoFilePath, VideoCompressionQuality.LOW)
        dialog.dismiss()
    }
    view.tvMedium.setOnClickListener {
        compressVideo(context, videoFilePath, VideoCompressionQuality.MEDIUM)
        dialog.dismiss()
    }
    view.tvHigh.setOnClickListener {
        compressVideo(context, videoFilePath, VideoCompressionQuality.HIGH)
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Uses the same layout as the video version, but the three choices go to compressImage with an
 * ImageCompressionQuality.
 */
fun showChooseCompressImg(
    context: Context= App.currentActivity!!,
    imgFilePath: String
) {
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_compress)

    val view = DialogChooseCompressBinding.bind(dialog.findViewById(R.id.chooseCompress))
    view.tvLow.setOnClickListener {
        compressImage(context, imgFilePath, ImageCompressionQuality.LOW)
        dialog.dismiss()
    }
    view.tvMedium.setOnClickListener {
        compressImage(context, imgFilePath, ImageCompressionQuality.MEDIUM)
        dialog.dismiss()
    }
    view.tvHigh.setOnClickListener {
        compressImage(context, imgFilePath, ImageCompressionQuality.HIGH)
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Two choices scale the volume by a fixed factor: 0.5f halves it and 2f doubles it.
 */
fun showChooseAudioVolume(
    context: Context= App.currentActivity!!,
    audioFilePath: String
) {
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_audio_volume)

    val view = DialogChooseAudioVolumeBinding.bind(dialog.findViewById(R.id.chooseAudioVolume))
    view.tvLow.setOnClickListener {
        adjustAudioVolume(context, audioFilePath, 0.5f)
        dialog.dismiss()
    }

    view.tvHigh.setOnClickListener {
        adjustAudioVolume(context, audioFilePath, 2f)
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Each row converts the audio to one AudioFormat; the sheet closes after the conversion call
 * returns.
 */
fun showChooseAudioFormat(
    context: Context= App.currentActivity!!,
    audioFilePath: String
) {
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_audio_format)

    val view = DialogChooseAudioFormatBinding.bind(dialog.findViewById(R.id.chooseAudioFormat))
    view.tvMp3.setOnClickListener {
        convertAudioFormat(context, audioFilePath, AudioFormat.MP3)
        dialog.dismiss()
    }
    view.tvWAV.setOnClickListener {
        convertAudioFormat(context, audioFilePath, AudioFormat.WAV)
        dialog.dismiss()
    }
    view.tvAAC.setOnClickListener {
        convertAudioFormat(context, audioFilePath, AudioFormat.AAC)
        dialog.dismiss()
    }
    view.tvFlac.setOnClickListener {
        convertAudioFormat(context, audioFilePath, AudioFormat.FLAC)
        dialog.dismiss()
    }
    view.tvOgg.setOnClickListener {
        convertAudioFormat(context, audioFilePath, AudioFormat.OGG)
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Maps the three buttons to AudioSpeed DOUBLE, QUADRUPLE and HALF in that order.
 */
fun showChooseSpeedAudio(
    context: Context= App.currentActivity!!,
    audioFilePath: String
) {
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_speed_audio)

    val view = DialogChooseSpeedAudioBinding.bind(dialog.findViewById(R.id.chooseSpeedAudio))
    view.tvTow.setOnClickListener {
        modifyAudioSpeed(context, audioFilePath, AudioSpeed.DOUBLE)
        dialog.dismiss()
    }
    view.tvFour.setOnClickListener {
        modifyAudioSpeed(context, audioFilePath, AudioSpeed.QUADRUPLE)
        dialog.dismiss()
    }

    view.tvHalf.setOnClickListener {
        modifyAudioSpeed(context, audioFilePath, AudioSpeed.HALF)
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Maps the four buttons to VideoSpeed DOUBLE, QUADRUPLE, SEXTUPLE and OCTUPLE.
 */
fun showChooseSpeed(
    context: Context= App.currentActivity!!,
    videoFilePath: String
) {
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_speed)

    val view = DialogChooseSpeedBinding.bind(dialog.findViewById(R.id.chooseSpeed))
    view.tvTow.setOnClickListener {
        changeVideoSpeed(context, videoFilePath, VideoSpeed.DOUBLE)
        dialog.dismiss()
    }
    view.tvFour.setOnClickListener {
        changeVideoSpeed(context, videoFilePath, VideoSpeed.QUADRUPLE)
        dialog.dismiss()
    }
    view.tvSix.setOnClickListener {
        changeVideoSpeed(context, videoFilePath, VideoSpeed.SEXTUPLE)
        dialog.dismiss()
    }
    view.tvEn.setOnClickListener {
        changeVideoSpeed(context, videoFilePath, VideoSpeed.OCTUPLE)
        dialog.dismiss()
    }
    dialog.show()

}


/**
 * Converts the video to a GIF at one of four GIFQuality levels, ORIGINAL included.
 */
fun showChooseGIF(
    context: Context= App.currentActivity!!,
    videoFilePath: String
) {
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_gif)

    val view = DialogChooseGifBinding.bind(dialog.findViewById(R.id.chooseGif))
    view.tvLow.setOnClickListener {
        convertVideoToGif(context, videoFilePath, GIFQuality.LOW)
        dialog.dismiss()
    }
    view.tvMedium.setOnClickListener {
        convertVideoToGif(context, videoFilePath, GIFQuality.MEDIUM)
        dialog.dismiss()
    }
    view.tvHigh.setOnClickListener {
        convertVideoToGif(context, videoFilePath, GIFQuality.HIGH)
        dialog.dismiss()
    }
    view.tvOriginal.setOnClickListener {
        convertVideoToGif(context, videoFilePath, GIFQuality.ORIGINAL)
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Offers the MirrorType choices for the video: tvHorizontal flips it horizontally and tvVertical
 * vertically.
 */
fun showChooseMirror(
    context: Context= App.currentActivity!!,
    videoFilePath: String
) {
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_mirror)

    val view = DialogChooseMirrorBinding.bind(dialog.findViewById(R.id.chooseMirror))
    view.tvHorizontal.setOnClickListener {
        modifyVideoMirror(context, videoFilePath, MirrorType.HORIZONTAL)
        dialog.dismiss()
    }
    view.tvVertical.setOnClickListener {
        modifyVideoMirror(context, videoFilePath, MirrorType.VERTICAL)
        dialog.dismiss()
    }
    dialog.show()

}


/**
 * Shows a full-height, cancelable phone-and-code login sheet. The user must tick the agreement,
 * enter a phone number and enter a code, in that order of checks, before codeLogin is called.
 */
fun showLoginDialog(
    context: Context= App.currentActivity!!
) {
    // Cleared on each countdown tick and set again when the countdown finishes; while it is false,
    // btnGet does not request a code.
    var isSend: Boolean = true
    // Mirrors the agreement checkbox; clicks on clAgreen and changes to cbAgreen both write to it.
    var agreen: Boolean = false
    // The running countdown: a new one replaces it, and closing the sheet cancels it.
    var timer: CountDownTimer? = null
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.MATCH_PARENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_login)
        .cancelable(true)
        .cancelOnTouchOutside(true)
    dialog.onDismiss { timer?.cancel() }
    val binding = DialogLoginBinding.bind(dialog.findViewById(R.id.clLogin))

    val agreementText =  "我已阅读并同意《隐私协议》"
    val ss = SpannableString(agreementText)
    val xieyi1 = "《隐私协议》"

    // The span covers exactly the marker substring, found with indexOf inside the fixed sentence.
    val agreeStart = agreementText.indexOf(xieyi1)
    ss.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            shoWebPrivacyDialog(C.privacyAgreementURL, context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(context, R.color.app_color_them)
            ds.isUnderlineText = false
        }
    }, agreeStart, agreeStart + xieyi1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    binding.tvAgreen.text = ss
    binding.tvAgreen.movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight colour leaves no coloured background when the link is tapped.
    binding.tvAgreen.highlightColor = Color.TRANSPARENT

    // Lets a tap anywhere on the row toggle the checkbox. Setting isChecked also fires the checked
    // listener below, which writes the same value back.
    binding.clAgreen.setOnClickListener {
        agreen = !agreen
        binding.cbAgreen.isChecked = agreen
    }

    binding.cbAgreen.setOnCheckedChangeListener { _, isChecked ->
        agreen = isChecked
    }

    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }

    // Blank input is tested after trim, so a phone field holding only spaces gets the prompt
    // instead of a send.
    binding.btnGet.setOnClickListener {
        if (TextUtils.isEmpty(binding.edPhone.text.trim().toString())) {
            showDialog(context, "请输入手机号")
        } else {
            if (!isSend) return@setOnClickListener
            // The first lambda runs when sending the code succeeds and starts a 60-second
            // countdown that ticks every 1000 ms; the second shows the error text in a message
            // dialog.
            App.appViewModel.sendCode(binding.edPhone.text.trim().toString(), {
                timer?.cancel()
                timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds left, modulo 60: for example 42300 ms gives 42, and the
                        // label reads 42 followed by the retry suffix.
                        val secondsLeft = millisUntilFinished / 1000 % 60
                        // A result of 0 leaves the label as it was. That happens for a value under
                        // 1000 ms, or for exactly 60000 ms, where 60 % 60 = 0.
                        if(secondsLeft.toInt()!=0)binding.btnGet.text =  secondsLeft.toString().trim() + "秒后重试"
                        isSend =false

                    }
                    /**
                     * When the countdown ends, the button text changes to the re-request label and
                     * sending is allowed again.
                     */
                    override fun onFinish() {
                        //完成
                        binding.btnGet.text = "重新获取"
                        isSend = true
                    }
                }.start()


            },{
                showDialog(context, it)
            })
        }
    }

    binding.btnLogin.setOnClickListener {
        // Instead of refusing, this asks for consent; the positive button ticks the box but does
        // not log in, so the user must press login again.
        if (!agreen) {
            showDialog(
                context,
                "同意隐私协议",
                positiveButtonText = "同意",
                positiveAction = {
                    agreen = true
                    binding.cbAgreen.isChecked = agreen
                })
            return@setOnClickListener
        }
        if (TextUtils.isEmpty(binding.edPhone.text.trim().toString())) {
            showDialog(context, "请输入手机号")
            return@setOnClickListener
        }
        if (TextUtils.isEmpty(binding.edCode.text.trim().toString())) {
            showDialog(context, "请输入验证码")
            return@setOnClickListener
        }
        // On success the token is stored before the sheet closes, and the user profile is then
        // fetched with an empty callback. On failure the error text is shown and the sheet stays
        // open.
        App.appViewModel.codeLogin(
            binding.edPhone.text.trim().toString(),
            binding.edCode.text.trim().toString(), {loginInfo->

                setToken(loginInfo)
                dialog.dismiss()

                App.appViewModel.getUserInfo({ })

            },{
               showDialog(context,it)
            }
        )
    }

    dialog.show()

}


/**
 * Lets the user pick a format. A format whose mergeAudio is true also needs an audio track, either
 * picked automatically or chosen from a second list. sureRes gets the video format, the audio
 * format and whether merging applies.
 */
fun showChooseRes(
    context: Context,
    formats: List<Format>,
    sureRes: (resV: Format,audio: Format,isMergedAudio:Boolean) -> Unit = {resV,audio,isMergedAudio ->},
) {
    // The video format waiting for an audio choice. It is set only on the route through the audio
    // list and cleared when the user goes back.
    var resV: Format? = null
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(
            R.layout.dialog_choose_res,
            noVerticalPadding = true
        )

    val binding = DialogChooseResBinding.bind(dialog.findViewById(R.id.dialogChoose))
    binding.tvTitle.text = "选择分辨率"
    binding.ivDelete.setOnClickListener {
        dialog.dismiss()
    }

    binding.rvAllList.layoutManager = LinearLayoutManager(context)
    val resListAdapter = RvResListAdapter()
    binding.rvAllList.adapter = resListAdapter
    resListAdapter.submitList(formats)

    binding.rvAudioList.layoutManager = LinearLayoutManager(context)
    val audioAdapter = RvResListAdapter()
    binding.rvAudioList.adapter = audioAdapter
    // The audio list starts hidden and is filled only after a mergeable format is tapped.
    binding.rvAudioList.isVisible = false

    // Slides back to the resolution list in the reverse direction, restores the title and hides
    // the back control.
    binding.mllReturn.setOnClickListener {
        switchRecyclerView(binding.rvAudioList, binding.rvAllList, false)
        binding.tvTitle.text = "选择分辨率"
        binding.mllReturn.isVisible = false
        resV = null
    }


    resListAdapter.setOnItemClickListener { _, _, position ->
        val format =
            resListAdapter.getItem(position) ?: return@setOnItemClickListener
        // Formats that do not merge audio are returned as both arguments with isMergedAudio false,
        // for example sureRes(f, f, false).
        if(format.mergeAudio){

            // Audio candidates are taken from the full formats list; a null mediaType counts as an
            // empty string, so it never matches "audio".
            val audioList  = formats.filter {
                (it.mediaType?: "")=="audio"
            }
            // A single audio entry is chosen at once with no second step. With zero or several
            // entries the audio list is shown, and with zero it is empty.
            if(audioList.size==1){
                sureRes(format,audioList[0],true)
                dialog.dismiss()
                return@setOnItemClickListener
            }else{
                resV = format
                audioAdapter.submitList(audioList)
                switchRecyclerView(binding.rvAllList, binding.rvAudioList)
                binding.tvTitle.text = "选择音频"
                binding.mllReturn.isVisible = true
                return@setOnItemClickListener
            }
        }
        sureRes(format,format,false)
        dialog.dismiss()
    }

    audioAdapter.setOnItemClickListener { _, _, position ->
        val audioFormat =
            audioAdapter.getItem(position) ?: return@setOnItemClickListener
        // Depends on resV having been set by the mergeable-format branch above before the audio
        // list became visible.
        sureRes(resV!!,audioFormat,true)
        dialog.dismiss()
    }

    dialog.show()
}


/**
 * Shows a cancelable message box of at most 280 dp wide with one button; the button runs
 * positiveAction and then dismisses.
 */
fun showDialog(
    context: Context = App.currentActivity!!,
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {}
) {
    val dialog =
        MaterialDialog(context)
            .cancelable(true)
            .cornerRadius(15f)
            .customView(R.layout.dialog_content)
            .maxWidth(null, ScreenUtil.dp2px(context,280f))

    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    val ok = dialog.findViewById<TextView>(R.id.tv_sure)
    ok.text = positiveButtonText
    ok.setOnClickListener {
        positiveAction()
        dialog.dismiss()
    }
    dialog.show()

}

/**
 * Two-button version, at most 260 dp wide. It cannot be cancelled by back or an outside touch, so
 * every close goes through one of the two actions.
 */
fun showDialogSC(
    context: Context = App.currentActivity!!,
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "取消",
    negativeAction: () -> Unit = {}
) {
    val dialog =
        MaterialDialog(context)
            .cancelable(false)
            .cornerRadius(15f)
            .customView(R.layout.dialog_content_sc)
            .maxWidth(null, ScreenUtil.dp2px(context,260f))

    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    val ok = dialog.findViewById<TextView>(R.id.tv_sure)
    ok.text = positiveButtonText
    ok.setOnClickListener {
        positiveAction()
        dialog.dismiss()
    }
    val cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
    cancel.text = negativeButtonText
    cancel.setOnClickListener {
        negativeAction()
        dialog.dismiss()
    }
    dialog.show()

}


/**
 * Shows the product price and a choice between two payment methods. The choice is written into
 * product.payWay, a value of 1 or 2, before sureRecharge receives the same object.
 */
fun showChoosePay(
    context: Context,
    product: Product,
    sureRecharge:(Product)->Unit={}
) {
    // Starts at 1, so pressing pay without touching either row sends method 1.
    var payway: Int = 1
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        .cornerRadius(15f)
        .customView(R.layout.dialog_choose_pay)

    val binding = DialogChoosePayBinding.bind(dialog.findViewById(R.id.dialogRecharge))

    binding.tvMoney.text =   product.price.toString()

    // Each row sets the method code and swaps the two check images, so exactly one shows as
    // selected.
    binding.clWx.setOnClickListener {
        payway = 1

        binding.ivCheckPay.load(R.drawable.pay_check)
        binding.ivCheckAliPay.load(R.drawable.pay_uncheck)
    }

    binding.clAliPay.setOnClickListener {
        payway = 2

        binding.ivCheckPay.load(R.drawable.pay_uncheck)
        binding.ivCheckAliPay.load(R.drawable.pay_check)
    }

    binding.btnPay.setOnClickListener {
        product.payWay = payway
        sureRecharge(product)
        dialog.dismiss()
    }



    dialog.show()
}







/**
 * Update prompt that cannot be cancelled. Its button runs positiveAction and then opens url with
 * ACTION_VIEW, and the dialog is not dismissed there.
 */
fun versionUpdate(
    context: Context,
    message: String,
    url: String,
    title: String = "版本更新",
    positiveButtonText: String = "去更新",
    positiveAction: () -> Unit = {}
) {
    val dialog =
        MaterialDialog(context)
            .cancelable(false)
            .cornerRadius(15f)
            .customView(R.layout.dialog_content)
            .maxWidth(null, ScreenUtil.dp2px(context,280f))

    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    dialog.findViewById<TextView>(R.id.tv_title).text = title
    dialog.findViewById<TextView>(R.id.tv_Msg).text = message
    val ok = dialog.findViewById<TextView>(R.id.tv_sure)
    ok.text = positiveButtonText
    ok.setOnClickListener {
        positiveAction()
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    dialog.show()

}


/**
 * Creates the loading dialog on the first call and reuses it until hideLoading, a cancel or the end
 * of its screen; each call only replaces the message and shows the dialog again.
 */
fun showLoading(context: Context, message: String = "请等待……") {
    // A dialog of a screen that has finished is not reused.
    if (mLoadingDialog == null || (mLoadingDialog?.windowContext as? Activity)?.run { isFinishing || isDestroyed } == true) {
        // Back press can cancel it but an outside touch cannot, and its width is capped at 200 dp.
        mLoadingDialog =
            MaterialDialog(context)
                .cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(15f)
                .customView(R.layout.dialog_loading)
                .maxWidth(null, ScreenUtil.dp2px(context,200f))
                .onDismiss { if (mLoadingDialog === it) mLoadingDialog = null }
        mLoadingDialog?.getCustomView()?.findViewById<TextView>(R.id.tv_loadingMsg)?.text = message
    } else {
        mLoadingDialog?.getCustomView()?.findViewById<TextView>(R.id.tv_loadingMsg)?.text = message
    }
    mLoadingDialog?.show()
}

/**
 * Dismisses the dialog and drops the reference, so the next showLoading builds a new one with the
 * context it is given then.
 */
fun hideLoading() {
    mLoadingDialog?.dismiss()
    mLoadingDialog = null
   }


/**
 * Swaps two RecyclerViews that sit on top of each other with a 250 ms slide and fade. toRight true
 * moves the old list left and brings the new one in from the right, and false does the opposite.
 */
private fun switchRecyclerView(
    from: RecyclerView,
    to: RecyclerView,
    toRight: Boolean = true
) {
    // The distance is the width of the outgoing list: with a width of 1080 and toRight true, from
    // slides to -1080 while to starts at +1080 and moves to 0.
    val w = from.width.toFloat()
    val dir = if (toRight) 1 else -1

    // 旧列表位移 + 淡出
    from.animate()
        .translationX(-w * dir)
        .alpha(0f)
        .setDuration(250)
        .withEndAction {
            // Once hidden, the outgoing list gets its offset and opacity back, so a later switch
            // can animate it in from a clean state.
            from.visibility = View.GONE
            from.translationX = 0f
            from.alpha = 1f
        }

    // 新列表准备
    to.visibility = View.VISIBLE
    // The incoming list is made visible but starts transparent and offset, so it does not flash in
    // place before its animation runs.
    to.alpha = 0f
    to.translationX = w * dir

    // 新列表进入
    to.animate()
        .translationX(0f)
        .alpha(1f)
        .setDuration(250)
        .start()
}
