/*
 * Describes one operator as a mutable adapter item with an id, name, short name and logo path. It
 * is compared, hashed and printed over those four fields.
 */
package app.topup

import app.base.BaseAdapterItem

/**
 * The no-argument form leaves all four fields null.
 */
class TopUpOperatorData() : BaseAdapterItem() {

    var id: String? = null
    var name: String? = null
    var sname: String? = null
    var path: String? = null

    /** An operator from the recipient-countries reply: its id, name, short name and logo path. */
    constructor(id: String?, name: String?, shortName: String?, path: String?) : this() {
        this.id = id
        this.name = name
        this.sname = shortName
        this.path = path
    }

    /**
     * Because all four fields are vars, equality and hash follow their current values; two
     * operators with every field null compare equal and both hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpOperatorData) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (sname != other.sname) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (sname?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TopUpOperatorData(id=$id, name=$name, sname=$sname, path=$path)"
    }


}
