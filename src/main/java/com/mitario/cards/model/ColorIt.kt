package com.mitario.cards.model

import java.io.Serializable

/**
 * Holds a colour's name and its ARGB code. Both stay mutable after construction.
 */
class ColorIt(name:String,code:Int): Serializable {
	var name=name
	var code=code
}
