/*
 * Serializable card record whose fields map to fixed JSON keys through Gson annotations. One
 * constructor takes an explicit id; the other derives it from the clock. toString writes the same
 * five keys by hand.
 */
package com.mitario.cards.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomCard : Serializable {

    @SerializedName("id")
    var id: Int

    @SerializedName("name")
    var name: String

    @SerializedName("items")
    var items: String

    @SerializedName("usage")
    var usage: Int

    @SerializedName("lastUse")
    var lastUse: Long

    constructor(id: Int, name: String, items: String, usage: Int, lastUse: Long) {
        this.id = id
        this.name = name
        this.items = items
        this.usage = usage
        this.lastUse = lastUse
    }

    constructor(name: String, items: String, usage: Int, lastUse: Long) {
        // The id is the clock's last four millisecond digits, so it falls in 0..9999; for example,
        // a time ending in 12345 gives 2345.
        this.id = (System.currentTimeMillis() % 10000).toInt()
        this.name = name
        this.items = items
        this.usage = usage
        this.lastUse = lastUse
    }

    /**
     * The JSON-shaped text is built by string interpolation, with no escaping of name or items.
     */
    override fun toString(): String {
        return "{\"id\":$id,\"name\":\"$name\",\"items\":\"$items\",\"usage\":$usage,\"lastUse\":$lastUse}"
    }

}
