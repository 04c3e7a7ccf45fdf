/*
 * Backs a favourites ListView with a mutable list of saved items. Each row shows the item's name
 * and a delete button whose listener comes from the subclass. delete removes the item from the
 * table given at construction and from the list, then redraws.
 */
package com.elviza.yegs.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elviza.yegs.R
import com.elviza.yegs.bean.FacoritesDbHelper
import com.elviza.yegs.bean.FacoritesSave

/**
 * 收藏列表适配器：每行显示名称和删除按钮
 */
internal abstract class ShouCangAdapter<T : FacoritesSave>(
    val activity: FragmentActivity,
    val items: MutableList<T>,
    /** 收藏所在的数据库表 */
    private val table: String
) : BaseAdapter()
{
    /** 删除按钮的点击监听器 */
    abstract fun deleteClickListener(item: T): View.OnClickListener

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = items[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
    {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.item_shoucang, parent, false)
        view.findViewById<TextView>(R.id.tv_name)!!.text = items[position].name
        // Set on every bind, not only on inflate, because a recycled row would otherwise keep the
        // listener of the item it showed before.
        view.findViewById<View>(R.id.btn_delete)!!.setOnClickListener(deleteClickListener(items[position]))
        return view
    }

    /**
     * 从数据库和列表中移除
     */
    fun delete(item: T)
    {
        FacoritesDbHelper(activity).delete(table, item.id)
        // FacoritesSave defines no equals of its own, so remove matches by identity. The item must
        // be the very object taken from items, as getView passes it.
        items.remove(item)
        notifyDataSetChanged()
    }
}
