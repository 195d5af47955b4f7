/*
 * Builds the ordered list of guide page fragments from the guide config and loads the industry
 * list those pages use. The config's value list picks the pages and its key picks between page
 * variants. Without a usable config, a fixed five-page order is used. Each fragment is created
 * through the FragmentManager's factory and gets a burialId argument that names its page.
 */
package com.wellelor.bidding.guide

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.entity.BiddingIndustryEntity
import com.wellelor.bidding.guideb.GuideIndustryBFragment
import com.wellelor.bidding.guideb.GuideRegionBFragment
import com.wellelor.bidding.net.AppNetworkApi
import com.wellelor.bidding.subscribe.SubscribeViewModel
import me.hgj.jetpackmvvm.ext.request

class GuideViewModel : SubscribeViewModel() {

    fun getLaunchFragmentList(fragmentManager: FragmentManager): List<Fragment> {
        return getLaunchFragmentListByConfig(fragmentManager)
    }

    private fun getLaunchFragmentListByConfig(fragmentManager: FragmentManager): List<Fragment> {
        return mutableListOf<Fragment>().apply {
            val config = UserInfoManager.getInitConfig("client.guide.config")
            // Only a map whose value is a list counts as config, and key becomes the text "null"
            // if absent. Names with no matching class are dropped, so the result can be shorter
            // than value.
            if (config is Map<*, *> && config["value"] is List<*>) {
                val key = config["key"].toString()
                (config["value"] as List<*>).forEach {
                    getFragmentClass(it.toString(), key)?.let { cls ->
                        add(getFragment(fragmentManager, "$key:$it", cls))
                    }
                }
            } else {
                // 未下发配置时使用默认的引导页顺序
                add(getFragment(fragmentManager, "industry", GuideIndustryFragment::class.java))
                add(getFragment(fragmentManager, "exercise", GuideExerciseFragment::class.java))
                add(getFragment(fragmentManager, "region", GuideRegionFragment::class.java))
                add(getFragment(fragmentManager, "keyword", GuideKeywordFragment::class.java))
                add(getFragment(fragmentManager, "hope", GuideHopeFragment::class.java))
            }
        }
    }

    private fun getFragmentClass(name: String?, planName: String = ""): Class<out Fragment>? {
        // Only the key "plan2" selects GuideIndustryFragment and GuideRegionFragment. Any other
        // key selects the B variants, while the default order always uses the plain ones.
        return when (name) {
            "industry" -> if (planName == "plan2") GuideIndustryFragment::class.java else GuideIndustryBFragment::class.java
            "exercise" -> GuideExerciseFragment::class.java
            "region" -> if (planName == "plan2") GuideRegionFragment::class.java else GuideRegionBFragment::class.java
            "keyword" -> GuideKeywordFragment::class.java
            "purpose" -> GuidePurposeFragment::class.java
            "hope" -> GuideHopeFragment::class.java
            else -> null
        }
    }

    private fun getFragment(
        fm: FragmentManager,
        name: String,
        cls: Class<out Fragment>
    ): Fragment {
        // Going through fragmentFactory lets a custom factory set on this manager build the page.
        val fragment =
            fm.fragmentFactory.instantiate(cls.classLoader!!, cls.name)
        fragment.arguments = bundleOf("burialId" to name)
        return fragment
    }

    private val industryListResult = MutableLiveData<List<BiddingIndustryEntity>>()

    fun getIndustryListResult(): MutableLiveData<List<BiddingIndustryEntity>> {
        return industryListResult
    }

    /**
     * Only success is handled, so on failure industryListResult keeps its previous value.
     * postValue lets the result be delivered from a non-main thread.
     */
    fun getIndustryList() {
        request({ AppNetworkApi.service.getIndustryList() }, onSuccess = {
            industryListResult.postValue(it)
        })
    }
}
