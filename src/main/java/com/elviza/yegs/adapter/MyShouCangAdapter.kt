/*
 * Song list adapter. Deletions go to the SONG table, and each row's delete button gets a
 * ShouCangDeleteClickListener for its song.
 */
package com.elviza.yegs.adapter

import androidx.fragment.app.FragmentActivity
import com.elviza.yegs.bean.FacoritesDbHelper
import com.elviza.yegs.bean.MySongFacoritesSave

/**
 * 我的收藏（歌曲）列表适配器
 */
internal class MyShouCangAdapter(activity: FragmentActivity, items: MutableList<MySongFacoritesSave>) :
    ShouCangAdapter<MySongFacoritesSave>(activity, items, FacoritesDbHelper.SONG)
{
    override fun deleteClickListener(item: MySongFacoritesSave) = ShouCangDeleteClickListener(this, item)
}
