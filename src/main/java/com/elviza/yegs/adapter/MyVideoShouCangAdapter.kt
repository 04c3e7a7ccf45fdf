/*
 * Video list adapter. Deletions go to the VIDEO table, and each row's delete button gets a
 * VideoShouCangDeleteClickListener for its video.
 */
package com.elviza.yegs.adapter

import androidx.fragment.app.FragmentActivity
import com.elviza.yegs.bean.FacoritesDbHelper
import com.elviza.yegs.bean.MyVideoFacoritesSave

/**
 * 视频收藏列表适配器
 */
internal class MyVideoShouCangAdapter(activity: FragmentActivity, items: MutableList<MyVideoFacoritesSave>) :
    ShouCangAdapter<MyVideoFacoritesSave>(activity, items, FacoritesDbHelper.VIDEO)
{
    override fun deleteClickListener(item: MyVideoFacoritesSave) = VideoShouCangDeleteClickListener(this, item)
}
