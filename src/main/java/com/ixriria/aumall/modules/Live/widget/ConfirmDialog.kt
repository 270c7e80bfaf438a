/*
 * Shows a two-button confirm dialog with a title, set up through chained setters that each return
 * the same dialog. The text setters write straight into views looked up in onCreateView. Before
 * that runs those views are still null, so text set earlier is silently dropped. The listener
 * setters only store callbacks, so they work at any time. Each button first dismisses the dialog
 * and then passes the click to its stored listener, if one is set.
 */
package com.ixriria.aumall.modules.Live.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ixriria.aumall.R

class ConfirmDialog : DialogFragment() {
    private var tvTitle: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null

    private var onCancelListener: View.OnClickListener? = null
    private var onConfirmListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.dialog_confirm, container, false)
        // Taps outside the dialog leave it open, so the buttons are the expected way to close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        tvTitle = contentView.findViewById(R.id.tv_title)
        tvConfirm =contentView. findViewById(R.id.tv_confirm)
        tvCancel = contentView.findViewById(R.id.tv_cancel)

        tvConfirm?.setOnClickListener{
            dialog?.dismiss()
            onConfirmListener?.onClick(it)
        }

        tvCancel?.setOnClickListener{
            dialog?.dismiss()
            onCancelListener?.onClick(it)
        }

        return contentView
    }

    fun setTitle(title: CharSequence?): ConfirmDialog {
        tvTitle?.text = title
        return this
    }

    /**
     * Combines setConfirm and setOnConfirmListener. The text part follows the same view timing
     * rule.
     */
    fun setConfirm(confirm:CharSequence?,onConfirmListener: View.OnClickListener): ConfirmDialog {
        setConfirm(confirm)
        setOnConfirmListener(onConfirmListener)
        return this
    }

    fun setConfirm(confirm: CharSequence?): ConfirmDialog {
        tvConfirm?.text = confirm
        return this
    }

    fun setOnConfirmListener(onConfirmListener: View.OnClickListener): ConfirmDialog {
        this.onConfirmListener = onConfirmListener
        return this
    }

    fun setCancel(cancel:CharSequence?,onCancelListener: View.OnClickListener): ConfirmDialog {
        setCancel(cancel)
        setOnCancelListener(onCancelListener)
        return this
    }

    fun setCancel(cancel: CharSequence?): ConfirmDialog {
        tvCancel?.text = cancel
        return this
    }

    fun setOnCancelListener(onCancelListener: View.OnClickListener): ConfirmDialog {
        this.onCancelListener = onCancelListener
        return this
    }
}
