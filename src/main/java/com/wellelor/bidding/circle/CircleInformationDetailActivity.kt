/*
 * Shows one information entry by id and fills in its fields and HTML body when the view model
 * delivers the detail. Liking is optimistic: a click flips the selection and count at once, then
 * sends the praise request. That request's result either undoes the flip or posts
 * InformationLikeChangedEvent for the list screens.
 */
package com.wellelor.bidding.circle

import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.normenex.lib.base.BaseActivity
import com.wellelor.bidding.databinding.ActivityCircleInformationDetailBinding
import com.wellelor.bidding.entity.CircleInformationEntity
import com.wellelor.bidding.util.init
import com.wellelor.bidding.util.loadHtml
import org.greenrobot.eventbus.EventBus
import kotlin.math.max

class CircleInformationDetailActivity : BaseActivity<CircleViewModel, ActivityCircleInformationDetailBinding>() {

    companion object {
        /**
         * The id is passed as the "informationId" extra, which initView reads back.
         */
        fun openActivity(id: Int) {
            ActivityUtils.startActivity(
                bundleOf("informationId" to id),
                CircleInformationDetailActivity::class.java,
            )
        }
    }

    private var informationId = 0
    private var circleInformation: CircleInformationEntity? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 0 when the extra is missing.
        informationId = intent?.getIntExtra("informationId", informationId)?:informationId
        mDatabind.titleLayout.titleTextView.text = "资讯详情"
        mViewModel.getInformationDetail(informationId)

        mDatabind.contentWebView.init()
    }

    override fun createObserver() {
        mViewModel.informationDetailResult.observe(this) {
            circleInformation = it
            updateView(it)
        }

        mViewModel.informationPraiseResult.observe(this) {
            if (!it) {
                // Request failed: undo the toggle made on click
                mDatabind.praiseTextView.isSelected = !mDatabind.praiseTextView.isSelected
                if (circleInformation == null) {
                    mDatabind.praiseTextView.text = "1"
                    return@observe
                }
                if (mDatabind.praiseTextView.isSelected) {
                    // Reverses the click's change. For example, 5 becomes 6 on click, and a
                    // failure brings it back to 5.
                    circleInformation!!.likeNum++
                } else {
                    circleInformation!!.likeNum--
                }
                mDatabind.praiseTextView.text = max(0, circleInformation!!.likeNum).toString()
            } else {
                // circleInformation is set by this point, because the click listener that sends
                // the request is only attached in updateView after the detail arrives.
                EventBus.getDefault().post(InformationLikeChangedEvent(
                    circleInformation!!.id,
                    mDatabind.praiseTextView.isSelected))
            }
        }
    }

    private fun updateView(entity: CircleInformationEntity) {
        mDatabind.nameTextView.text = entity.name
        mDatabind.timeTextView.text = entity.issueTime
        mDatabind.praiseTextView.text = entity.likeNum.toString()
        mDatabind.watchTextView.text = entity.viewNum.toString()
        mDatabind.praiseTextView.isSelected = entity.isLike == 1
        // The listener captures this entity, which is the same object held in circleInformation,
        // so the click and the failure rollback both change one count.
        mDatabind.praiseTextView.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                entity.likeNum++
            } else {
                entity.likeNum--
            }
            // Only the shown count is clamped at zero; likeNum itself may go negative.
            mDatabind.praiseTextView.text = max(0, entity.likeNum).toString()
            mViewModel.praiseInformation(informationId)
        }
        mDatabind.contentWebView.loadHtml(entity.content)
    }

}
