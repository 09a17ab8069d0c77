/*
 * Serializable holder pairing a mutable name with a code string.
 */
package com.mitario.cards.model

import java.io.Serializable

class ShapeIt(name:String,code:String): Serializable {
	var name=name
	var code=code
}
