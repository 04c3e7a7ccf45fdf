/*
 * Deletes the song held by the given click listener through that listener's adapter, from both the
 * table and the list. The which argument is ignored, so any button this listener is attached to
 * deletes.
 */
package com.elviza.yegs.adapter

import android.content.DialogInterface

/**
 * 确认删除收藏的歌曲
 */
internal class DeleteConfirmListener(
    private val clickListener: ShouCangDeleteClickListener
) : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int)
    {
        clickListener.adapter.delete(clickListener.item)
    }
}
