/*
 * Builds a ConstraintLayout holding an icon, a header and a subheader through view binding, and
 * fills them from the XML attributes header_text, sub_header_text and icon_src. Attributes are
 * read only when the view is created with an AttributeSet. A missing attribute yields -1, which is
 * passed to the IfValid setters, and the icon is tinted with the branding icon color.
 */
package com.banking.bankinglibrary.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.branding.BrandingColors
import databinding.ViewIconHeaderSubBinding

class IconWithHeaderAndSubHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var binding = ViewIconHeaderSubBinding.inflate(LayoutInflater.from(context), this)

    init {
        addView(binding.root)

        attrs?.let {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.IconWithHeaderAndSubHeaderView, 0, 0)

            val headerTextResId = arr.getResourceId(R.styleable.IconWithHeaderAndSubHeaderView_header_text, -1)
            val subHeaderTextResId = arr.getResourceId(R.styleable.IconWithHeaderAndSubHeaderView_sub_header_text, -1)
            val iconSrcResId = arr.getResourceId(R.styleable.IconWithHeaderAndSubHeaderView_icon_src, -1)

            binding.viewIconHeaderSubTxtHeader.setTextResourceIfValid(headerTextResId)
            binding.viewIconHeaderSubTxtSubHeader.setTextResourceIfValid(subHeaderTextResId)
            binding.viewIconHeaderSubImgIcon.setImageResourceIfValid(iconSrcResId)
            // The tint is applied only inside the attrs block, so a view built in code without
            // attributes keeps its icon untinted.
            binding.viewIconHeaderSubImgIcon.setColorFilter(BrandingColors.iconColor())

            // Recycled only after all values have been read; the TypedArray must not be used after
            // this.
            arr.recycle()
        }
    }
}
