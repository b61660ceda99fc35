package com.ObsaTec.mathchallenge.n

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** The answer to the question that [screen] shows. */
fun answerOf(screen: Activity): Int {
    val n1 = screen.findViewById<TextView>(R.id.numero1TextView).text.toString().toInt()
    val n2 = screen.findViewById<TextView>(R.id.numero2TextView).text.toString().toInt()
    return when (screen.findViewById<TextView>(R.id.operadorTextView).text.toString()) {
        "+" -> n1 + n2
        "-" -> n1 - n2
        "×" -> n1 * n2
        else -> n1 / n2
    }
}

/** Types [answer] into the answer field one digit at a time, as a player does. */
fun type(screen: Activity, answer: Int) {
    val field = screen.findViewById<EditText>(R.id.respostaEditText)
    for (digit in answer.toString()) field.text.append(digit)
}

/** The wrong answer with as many digits as the right one. */
fun wrongAnswerOf(screen: Activity) = answerOf(screen).let { if (it % 10 == 9) it - 1 else it + 1 }

/** Touches (presses and releases) [view] at the fractions [x], [y] of its width and height. */
fun touch(view: View, x: Float, y: Float) {
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width * x, view.height * y, 0))
    }
}

/** Touches the operations logo at the fractions [x], [y] of its width and height. */
fun touchLogo(screen: Activity, x: Float, y: Float) = touch(screen.findViewById(R.id.logoOperacoes), x, y)

fun textOf(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()
