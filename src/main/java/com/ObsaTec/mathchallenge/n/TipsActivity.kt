/*
 * Shows a browsable gallery of tip images for the four arithmetic operations. The operation
 * buttons pick a drawable list from tipImages through changeOperation, which also resets the
 * position. The next and previous buttons move that position and wrap around at either end, and
 * updateImage pushes the current drawable into the animated ImageSwitcher. currentImageList and
 * currentImageIndex are the shared state behind all of this, and onCreate opens on SOMA.
 */
package com.ObsaTec.mathchallenge.n

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.ObsaTec.mathchallenge.n.databinding.ActivityTipsBinding

class TipsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any setup call; every other method reads it, so touching it
     * earlier would throw.
     */
    private lateinit var binding: ActivityTipsBinding

    // Imagens de dicas agrupadas por operação
    private val tipImages = mapOf(
        "SOMA" to listOf(
            R.drawable.soma1, R.drawable.soma2, R.drawable.soma3, R.drawable.soma4, R.drawable.soma5,
            R.drawable.soma6, R.drawable.soma7, R.drawable.soma8, R.drawable.soma9, R.drawable.soma10
        ),
        "SUBTRACAO" to listOf(
            R.drawable.sub2, R.drawable.sub3, R.drawable.sub4, R.drawable.sub5, R.drawable.sub6,
            R.drawable.sub7, R.drawable.sub8, R.drawable.sub9, R.drawable.sub10, R.drawable.sub11
        ),
        "MULTIPLICACAO" to listOf(
            R.drawable.mult1, R.drawable.mult2, R.drawable.mult3, R.drawable.mult4, R.drawable.mult5,
            R.drawable.mult6, R.drawable.mult7, R.drawable.mult8, R.drawable.mult9, R.drawable.mult10
        ),
        "DIVISAO" to listOf(
            R.drawable.div1, R.drawable.div2, R.drawable.div3, R.drawable.div4, R.drawable.div5,
            R.drawable.div6, R.drawable.div7, R.drawable.div8, R.drawable.div9, R.drawable.div10
        )
    )

    /**
     * The selected list and the position in it; changeOperation always sets both together, so the
     * index stays within the list.
     */
    private var currentImageList = listOf<Int>()
    private var currentImageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These must run before the default SOMA click at the end of onCreate, since that click
        // relies on the listener from setupOperationButtons and the view factory from
        // setupImageSwitcher.
        setupImageSwitcher()
        setupOperationButtons()
        setupNavigationButtons()

        // Seleciona SOMA por padrão ao abrir
        binding.buttonSoma.performClick()
    }

    private fun setupImageSwitcher() {
        // ImageSwitcher builds its child views from this factory, so it has to be set before the
        // first setImageResource call.
        binding.imageSwitcher.setFactory {
            ImageView(applicationContext).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }

        // The new image slides in from the left while the old one leaves to the right, on every
        // change, wrap-arounds included.
        val inAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)
        val outAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right)

        binding.imageSwitcher.inAnimation = inAnim
        binding.imageSwitcher.outAnimation = outAnim
    }

    private fun setupOperationButtons() {
        binding.buttonSoma.setOnClickListener { changeOperation("SOMA") }
        binding.buttonSubtracao.setOnClickListener { changeOperation("SUBTRACAO") }
        binding.buttonMultiplicacao.setOnClickListener { changeOperation("MULTIPLICACAO") }
        binding.buttonDivisao.setOnClickListener { changeOperation("DIVISAO") }
    }

    private fun setupNavigationButtons() {
        binding.buttonNext.setOnClickListener {
            if (currentImageList.isNotEmpty()) {
                // Wraps forward: with 10 images, index 9 becomes (9+1)%10 = 0. The isNotEmpty
                // guard avoids a modulo by zero.
                currentImageIndex = (currentImageIndex + 1) % currentImageList.size
                updateImage()
            }
        }

        binding.buttonPrevious.setOnClickListener {
            if (currentImageList.isNotEmpty()) {
                // Adding size keeps the operand non-negative, because Kotlin's % keeps the sign of
                // the dividend: from index 0 with 10 images, (0-1+10)%10 = 9.
                currentImageIndex = (currentImageIndex - 1 + currentImageList.size) % currentImageList.size
                updateImage()
            }
        }

        binding.buttonExitTips.setOnClickListener { finish() }
    }

    private fun changeOperation(operation: String) {
        // An unknown key yields an empty list. updateImage answers that with the logo, and the
        // navigation buttons then do nothing.
        currentImageList = tipImages[operation] ?: emptyList()
        currentImageIndex = 0
        updateImage()
    }

    private fun updateImage() {
        // Guards the index lookup, since an empty list would otherwise throw on
        // currentImageList[0].
        if (currentImageList.isNotEmpty()) {
            binding.imageSwitcher.setImageResource(currentImageList[currentImageIndex])
        } else {
            // Caso alguma lista esteja vazia, mostra o logo
            binding.imageSwitcher.setImageResource(R.drawable.logo)
        }
    }
}
