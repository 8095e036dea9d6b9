package qa.ooredoo.omm.ui.urbanpoint.fragment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue

/** The offer details screen's list dialogs. */
object CommonDialogUtil {
    /**
     * Lists the outlets in [list] (CommonKeyValue rows) under [title], each row showing the field
     * named [valueField] (its id stands in [keyField]); a tap closes the dialog and hands the row to
     * [onItemClick].
     */
    fun bindOutletDialogList(
        context: Context,
        title: String,
        list: List<Any>,
        keyField: String,
        valueField: String,
        onItemClick: (CommonKeyValue) -> Unit
    ) {
        val outlets = list.filterIsInstance<CommonKeyValue>()
        val labels = outlets.map { field(it, valueField) }.toTypedArray()
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(labels) { dialog, which ->
                dialog.dismiss()
                onItemClick(outlets[which])
            }
            .show()
    }

    private fun field(item: CommonKeyValue, name: String): String =
        item.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercase() }).invoke(item)?.toString() ?: ""
}
