package io.talbevo.sdk

import com.google.android.material.textfield.TextInputLayout

/** One field of the lookup form as shown: the flow's field and the input layout that holds its text. */
class NationalityListAdapter(val field: FormField, val layout: TextInputLayout)
