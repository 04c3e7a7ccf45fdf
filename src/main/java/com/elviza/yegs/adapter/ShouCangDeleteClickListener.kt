package com.elviza.yegs.adapter

import android.view.View
import com.galtefen.basemoudle.gdt.UtilDialog
import com.elviza.yegs.bean.MySongFacoritesSave

/**
 * 我的收藏列表项删除按钮点击监听器
 *
 * 点击后显示删除确认对话框
 */
internal class ShouCangDeleteClickListener(
    /** 当前适配器实例 */
    val adapter: MyShouCangAdapter,

    /** 需要删除的收藏数据项 */
    val item: MySongFacoritesSave
) : View.OnClickListener
{

    /**
     * 处理删除按钮点击事件
     *
     * @param view 被点击的删除按钮视图
     */
    override fun onClick(view: View)
    {
        // 显示警告对话框，提供取消和确定选项
        UtilDialog.showWarningDialog(
            adapter.activity,                    // Activity上下文
            "取消",                              // 取消按钮文字
            "确定",                              // 确定按钮文字
            "你确定要删除吗？",                    // 对话框消息
            DeleteConfirmListener(this)          // 删除确认监听器
        )
    }
}
