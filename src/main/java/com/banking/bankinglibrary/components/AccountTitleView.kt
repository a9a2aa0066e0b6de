/*
 * Inflates a layout holding one text view into this LinearLayout and styles that text once, at
 * construction. Later it fills the text from an AccountViewModel. The findViewById lookup must
 * come after the inflate call, because the text view exists only once it has been inflated.
 */
package com.banking.bankinglibrary.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.tab.components.TextView
import com.banking.bankinglibrary.viewmodel.AccountViewModel
import fonts.FontLoader

class AccountTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val accountNameView: TextView

    init {
        View.inflate(context, R.layout.account_title_view, this)
        accountNameView = findViewById(R.id.account_title_account_name_text_view)

        applyStyle()
    }

    private fun applyStyle() {
        // The style is applied before the typeface, so any typeface the style carries is replaced
        // by the explicit one on the next line.
        accountNameView.setTextAppearance(R.style.account_list_primary_text)
        accountNameView.typeface = FontLoader.getTypeface(context, 11)
    }

    fun setAccountViewModel(accountViewModel: AccountViewModel) {
        // The same name is used as the content description, so screen readers announce the account
        // name; each call overwrites the previous one.
        accountNameView.text = accountViewModel.accountName()
        accountNameView.contentDescription = accountViewModel.accountName()
    }
}
