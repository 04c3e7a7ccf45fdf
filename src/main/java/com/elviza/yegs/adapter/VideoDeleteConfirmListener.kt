/*
 * Deletes the video held by the given click listener through its adapter, from table and list
 * alike. The which argument is ignored.
 */
package com.elviza.yegs.adapter

import android.content.DialogInterface

/**
 * 确认删除收藏的视频
 */
internal class VideoDeleteConfirmListener(
    private val clickListener: VideoShouCangDeleteClickListener
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int)
    {
        clickListener.adapter.delete(clickListener.item)
    }
}
