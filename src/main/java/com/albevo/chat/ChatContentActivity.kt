/*
 * Activity that hosts the chat, with its content layout taken from the id passed to the
 * constructor. Each instance adds a default error-log handler when it is constructed, before
 * onCreate runs.
 */
package com.albevo.chat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calleria.utils.applySystemBarInsets
import logging.ErrorLogger
import resourceids.DrawableIds

class ChatContentActivity : AppCompatActivity(DrawableIds.iconId) {

    init {
        ErrorLogger.addHandler(ErrorLogger.DefaultHandler())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets(this@ChatContentActivity)
        super.onCreate(savedInstanceState)
    }

    companion object
}
