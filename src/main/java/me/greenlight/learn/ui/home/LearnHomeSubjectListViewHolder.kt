/*
 * Binds one subject row: the name, a background color, the selector image and a text color. Both
 * colors come from the subject's selector, using the selected or unselected value depending on the
 * item's selected flag.
 */
package me.greenlight.learn.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import me.greenlight.learn.R
import me.greenlight.learn.databinding.SubjectItemLayoutBinding
import me.greenlight.learn.ui.extensions.saveParseToColor
import me.greenlight.learn.ui.model.SubjectItem

class LearnHomeSubjectListViewHolder(
    val binding: SubjectItemLayoutBinding,
    private val onClickSubject: (SubjectItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        subjectItem: SubjectItem
    ) {
        binding.subjectName.text = subjectItem.subject.name
        // A color value that cannot be parsed falls back to a resource color: dark gray here for
        // the background, white below for the text.
        binding.subjectBackground.setBackgroundColor(
            (if (subjectItem.selected) subjectItem.subject.selector.selectedBackgroundColor else
                subjectItem.subject.selector.unselectedBackgroundColor).saveParseToColor(
                this.binding.root.context,
                R.color.dark_gray
            )
        )
        // Glide sets the image as the view's content, so the background color set above stays
        // behind it.
        Glide.with(binding.subjectBackground)
            .load(subjectItem.subject.selector.image)
            .centerCrop()
            .into(binding.subjectBackground)
        binding.subjectName.setTextColor(
            (if (subjectItem.selected) subjectItem.subject.selector.selectedTextColor else subjectItem.subject.selector.unselectedTextColor)
                .saveParseToColor(
                    this.binding.root.context,
                    R.color.white
                )
        )

        // The listener is set again on every bind, so a recycled row always reports the item it
        // currently shows.
        this.binding.subjectContainer.setOnClickListener {
            // Tapping the subject that is already selected does nothing; the callback only fires
            // to change the selection.
            if (!subjectItem.selected) {
                onClickSubject.invoke(subjectItem)
            }
        }
    }
}
