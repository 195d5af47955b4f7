/*
 * Shows the signed-in user's stored profile and saves each edit as soon as it is made. initView
 * fills the views from UserInfoManager, and nickname, gender, age and avatar changes are each sent
 * on their own through the view model as a one-key map or an upload. When an update result arrives
 * as a success, createObserver posts a refresh event. The age field must be set in initView before
 * the age picker is first built, and only a tap can build it.
 */
package com.wellelor.bidding.user

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.normenex.lib.base.BaseActivity
import com.normenex.lib.dialog.OnTextPickListener
import com.normenex.lib.dialog.TextPickerDialog
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.util.GlideEngine
import com.normenex.lib.util.ImageFileCropEngine
import com.normenex.lib.util.UserInfoManager
import com.normenex.lib.util.ZZPermissionDescriptionListener
import com.normenex.lib.util.ZZSandboxEngine
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R
import com.wellelor.bidding.databinding.ActivityUserInfoBinding
import me.hgj.jetpackmvvm.state.ResultState
import org.greenrobot.eventbus.EventBus
import kotlin.math.max

class UserInfoActivity : BaseActivity<UserViewModel, ActivityUserInfoBinding>(), View.OnClickListener {
    override fun onBeforeInit() {
        // keyboardEnable lets the bar track the soft keyboard. When it hides, clearing the
        // nickname's focus fires the focus listener set in initView, so closing the keyboard saves
        // the name. Any exception thrown there is dropped.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                if (!isPopup) {
                    try {
                        mDatabind.userNickEditText.clearFocus()
                    } catch (_: Exception) {
                    }
                }
            }
            .init()
    }

    /**
     * The dialog is built lazily on the first gender tap, so its default comes from the stored
     * gender at that moment.
     */
    private val genderDialog by lazy {
        TextPickerDialog(this).apply {
            setTitleText("性别")
            setTextList(listOf("男", "女"))
            val gender = UserInfoManager.getUserInfo()?.gender
            // "男" is at position 0, anything other than 1 defaults to "女"
            setDefaultPosition(if (gender == 1) 0 else 1)
            setTextPickListener(object : OnTextPickListener {
                override fun onText(text: String, position: Int): Boolean {
                    mDatabind.userGenderTextView.text = text
                    // The stored code is one higher than the list index, so "男" at 0 sends 1 and
                    // "女" at 1 sends 2. This matches the gender == 1 check in initView.
                    mViewModel.updateUserInfo(
                        mapOf(
                            "gender" to position + 1
                        )
                    )
                    return true
                }

            })
        }
    }

    /**
     * Set only in initView and read only when agePicker is first built.
     */
    private var age = 0
    private val agePicker by lazy {
        TextPickerDialog(this).apply {
            setTitleText("年龄")
            val list = mutableListOf<String>()
            // The range is inclusive, giving 42 entries where index = age - 18. For example, age
            // 30 gives position 12.
            for (i in 18..59) {
                list.add("${i}")
            }
            // age is the stored user's age (0 when unknown); max() clamps an unknown age to 18.
            // The list is built lazily on first show and is kept after that, so later changes to
            // age do not move the default.
            setDefaultPosition(max(age - 18, 0))
            setTextList(list)
            setTextPickListener(object :
                OnTextPickListener {
                override fun onText(text: String, position: Int): Boolean {
                    mDatabind.userAgeTextView.text = text
                    mViewModel.updateUserInfo(
                        mapOf(
                            "age" to Integer.parseInt(text),
                        )
                    )
                    return true
                }

            })
        }
    }

    override fun createObserver() {
        // Only a success posts the refresh event so that other listeners reload the user info.
        // Other result states are ignored here.
        mViewModel.updateInfoResult.observe(this) {
            if (it is ResultState.Success<*>) {
                EventBus.getDefault().post(UserInfoRefreshEvent())
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.titleTextView.text = "个人信息"
        // With no stored user, the views stay empty and age stays 0.
        UserInfoManager.getUserInfo()?.let {
            ZZWebImage.display(mDatabind.avatarImageView, it.avatar)
            mDatabind.userIdTextView.text = it.userId
            mDatabind.userNickEditText.setText(it.name)
            // Any gender other than 1, including null, shows as "女", the same as the dialog's
            // default.
            mDatabind.userGenderTextView.text = if (it.gender == 1) "男" else "女"
            mDatabind.userAgeTextView.text = it.age?.toString()
            age = it.age ?: 0
        }
        // Losing focus sends the current text every time, even when it is unchanged or empty.
        mDatabind.userNickEditText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val nickName = (v as EditText).text.toString()
                mViewModel.updateUserInfo(
                    mapOf(
                        "name" to nickName
                    )
                )
            }
        }
        // All three rows share onClick, which dispatches on the view id.
        mDatabind.avatarLayout.setOnClickListener(this)
        mDatabind.ageLayout.setOnClickListener(this)
        mDatabind.genderLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avatar_layout -> {
                // 进入相册选择图片
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSandboxFileEngine(ZZSandboxEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .setPermissionDescriptionListener(ZZPermissionDescriptionListener())
                    .setCropEngine(ImageFileCropEngine(180, 180))
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Single selection with direct return means the first entry is the one
                            // picked image. The !! throws if its path is null.
                            val avatarPath = result[0].availablePath
                            mViewModel.uploadAvatar(avatarPath!!)

                            // The local image shows at once, before the upload result is known.
                            ZZWebImage.display(mDatabind.avatarImageView, avatarPath)
                        }

                        override fun onCancel() {}

                    })
            }

            R.id.age_layout -> {
                agePicker.show()
            }

            R.id.gender_layout -> {
                genderDialog.show()
            }
        }

    }
}
