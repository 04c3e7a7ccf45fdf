/*
 * Chained setters collect this dialog's texts, single-button mode and click listener. They are
 * copied into the layout only in onCreate, which Dialog runs once, on the first show. So every
 * setter must be called before the first show; later calls leave the views as they were. Button
 * taps only call the listener, and neither button dismisses the dialog itself.
 */
package com.elviza.yegs.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.elviza.yegs.R

/**
 * 通用提示对话框：标题、内容、取消与确定按钮；setSingle(true)时只显示确定按钮
 */
class CommonDialog(context: Context) : Dialog(context)
{
    private var titleText = ""
    private var messageText = ""
    private var positiveText = ""
    private var negtiveText = ""
    private var isSingle = false
    private var onClickBottomListener: OnClickBottomListener? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        findViewById<TextView>(R.id.title)!!.text = titleText
        findViewById<TextView>(R.id.message)!!.text = messageText
        val positive = findViewById<Button>(R.id.positive)!!
        positive.text = positiveText
        positive.setOnClickListener { onClickBottomListener?.onPositiveClick() }
        val negtive = findViewById<Button>(R.id.negtive)!!
        negtive.text = negtiveText
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        negtive.visibility = if (isSingle) View.GONE else View.VISIBLE
        negtive.setOnClickListener { onClickBottomListener?.onNegtiveClick() }
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument resolves here, and this version
     * only stores the text for the title view, not the window title.
     */
    fun setTitle(title: String): CommonDialog
    {
        titleText = title
        return this
    }

    fun setMessage(message: String): CommonDialog
    {
        messageText = message
        return this
    }

    fun setPositive(positive: String): CommonDialog
    {
        positiveText = positive
        return this
    }

    fun setNegtive(negtive: String): CommonDialog
    {
        negtiveText = negtive
        return this
    }

    fun setSingle(single: Boolean): CommonDialog
    {
        isSingle = single
        return this
    }

    fun setOnClickBottomListener(listener: OnClickBottomListener): CommonDialog
    {
        onClickBottomListener = listener
        return this
    }

    interface OnClickBottomListener
    {
        fun onPositiveClick()

        fun onNegtiveClick()
    }
}
