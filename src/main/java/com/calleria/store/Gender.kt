/*
 * Two gender constants, each holding full-text and English Int labels from LabelStrings.
 */
package com.calleria.store

import app.vertical.mapping.LabelStrings

enum class Gender(val fullText: Int,val englishText:Int) {
    F(LabelStrings.femaleFullText,LabelStrings.femaleEnglishText), M(LabelStrings.maleFullText,LabelStrings.maleEnglishText)
}
