/*
 * Tracks the vertical offset of an AppBarLayout and moves a header title between the collapsing
 * toolbar and the screen's own header views. Each offset callback picks one branch by kind, casts
 * the activity to the matching screen type and reaches into its view binding. The scroll range is
 * captured on the first callback and then kept. titleShown records whether the collapsed title is
 * on screen, so the header views are rewritten only on the step from collapsed back to expanded.
 * The listener has to be registered on the app bar of an activity whose type matches kind.
 */
package qa.ooredoo.omm.ui.ekyc.activity

import com.google.android.material.appbar.AppBarLayout
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import qa.ooredoo.omm.ui.more.viewqrcode.QrCodeViewActivity
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity
import qa.ooredoo.omm.ui.paysalary.PaySalaryActivity
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecCreateActivity
import qa.ooredoo.omm.ui.valtetec.ValteTecListActivity

/**
 * Shows the title in the collapsing toolbar once the app bar is fully collapsed,
 * and moves it back to the header views when the app bar expands again.
 * [kind] selects which activity's binding is updated.
 */
class ToolbarOffsetListener(
    val activity: BaseActivity,
    val title: String,
    val subtitle: String,
    val kind: Int
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Secondary constructor for screens without a subtitle. It passes an empty subtitle, which the
     * restore step then writes wherever that branch puts subtitle.
     */
    constructor(activity: BaseActivity, title: String, kind: Int) : this(activity, title, "", kind)

    /**
     * True only while the collapsed toolbar shows title. It gates the restore branch, so
     * expanded-state callbacks after the first one leave the header views alone.
     */
    var titleShown = false
    /**
     * -1 marks a range not yet measured. The first onOffsetChanged call stores
     * layout.totalScrollRange here, and every later call reuses that value.
     */
    var totalScrollRange = -1

    /**
     * verticalOffset runs from 0 when the app bar is fully expanded down to minus the scroll range
     * when it is fully collapsed. Every branch follows the same steps. They differ only in the
     * activity type they cast to and in which header views receive title and subtitle on restore.
     */
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {

        if (kind == 0) {
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            // With a range of 300, an offset of -300 gives 0, so the bar is collapsed and the
            // title moves to the toolbar. An offset of -120 gives 180, which is not collapsed, so
            // the restore runs if titleShown is set.
            val currentOffset: Int = totalScrollRange + verticalOffset
            // The cast throws ClassCastException if activity is not an EKYCActivity. After it, the
            // plain activity reference in the restore step is smart-cast to the same type.
            val locActivity = activity as EKYCActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                // A single space replaces the toolbar title so no collapsed text stays visible
                // while the header views show it.
                locActivity.binding.collapsingToolbar.title = " "
                // title goes back into titleText and subtitle into subtitleText, as showHeader
                // sets them.
                activity.binding.subtitleText.setText(subtitle)
                locActivity.binding.titleText.setText(title)
                titleShown = false
            }
        } else if (kind == 1) {
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            val currentOffset: Int = totalScrollRange + verticalOffset
            // Kind 1: on restore, title goes into subtitleText and subtitle into titleText, the
            // reverse of kind 0.
            val locActivity = activity as LocalTransferActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                locActivity.binding.collapsingToolbar.title = " "
                activity.binding.subtitleText.setText(title)
                locActivity.binding.titleText.setText(subtitle)
                titleShown = false
            }
        } else if (kind == 2) {
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            val currentOffset: Int = totalScrollRange + verticalOffset
            // Kind 2 writes title into descView and subtitle into subtitleView.
            val locActivity = activity as QrCodeViewActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                locActivity.binding.collapsingToolbar.title = " "
                activity.binding.descView.text = title
                locActivity.binding.subtitleView.text = subtitle
                titleShown = false
            }
        }else if (kind == 3){
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            val currentOffset: Int = totalScrollRange + verticalOffset
            // Kind 3 fills subtitleText with title and titleText with subtitle.
            val locActivity = activity as OoredooWalletActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                locActivity.binding.collapsingToolbar.title = " "
                activity.binding.subtitleText.setText(title)
                locActivity.binding.titleText.setText(subtitle)
                titleShown = false
            }
        } else if (kind == 4) {
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            val currentOffset: Int = totalScrollRange + verticalOffset
            // Kinds 4, 5 and 7 use the TextView properties subtitleView and titleView, writing
            // title to the first and subtitle to the second.
            val locActivity = activity as PaySalaryActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                locActivity.binding.collapsingToolbar.title = " "
                activity.binding.subtitleView.text = title
                locActivity.binding.titleView.text = subtitle
                titleShown = false
            }
        } else if(kind == 5){
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            val currentOffset: Int = totalScrollRange + verticalOffset
            val locActivity = activity as RecipientManagementActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                locActivity.binding.collapsingToolbar.title = " "
                activity.binding.subtitleView.text = title
                locActivity.binding.titleView.text = subtitle
                titleShown = false
            }

        } else if(kind == 6) {
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            val currentOffset: Int = totalScrollRange + verticalOffset
            // Kind 6 fills subtitleText with title and titleText with subtitle.
            val locActivity = activity as ValteTecApprovalActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                locActivity.binding.collapsingToolbar.title = " "
                activity.binding.subtitleText.setText(title)
                locActivity.binding.titleText.setText(subtitle)
                titleShown = false
            }
        } else if(kind == 7){
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            val currentOffset: Int = totalScrollRange + verticalOffset
            val locActivity = activity as ValteTecCreateActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                locActivity.binding.collapsingToolbar.title = " "
                activity.binding.subtitleView.text = title
                locActivity.binding.titleView.text = subtitle
                titleShown = false
            }
        } else {
            // Any kind other than 0 to 7 lands here. An unexpected value is therefore cast to
            // ValteTecListActivity and throws if the activity is of another type.
            if (totalScrollRange == -1) {
                totalScrollRange = layout.totalScrollRange
            }

            val currentOffset: Int = totalScrollRange + verticalOffset
            val locActivity = activity as ValteTecListActivity
            if (currentOffset == 0) {
                locActivity.binding.collapsingToolbar.title = title
                locActivity.binding.collapsingToolbar.setCollapsedTitleGravity(2)
                titleShown = true
            } else if (titleShown) {
                locActivity.binding.collapsingToolbar.title = " "
                // Here titleText receives subtitle and subtitleText receives title, assigned in
                // that order.
                activity.binding.titleText.setText(subtitle)
                activity.binding.subtitleText.text = title
                titleShown = false
            }
        }
    }
}
