/*
 * A text view that runs a per-second countdown with an RxJava interval, switching to a disabled
 * style while counting and back to an enabled style afterwards. Styled attributes read in init
 * supply both styles, the texts and the length in seconds. startCountdown then drives every
 * visible change from its tick callback. The Disposable stored in onSubscribe is what
 * setEnabledState and stopCountdown cancel. The state field gates clicks: only in state 2 is a
 * click forwarded to the CountdownListener.
 */
package com.renvato.go.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renvato.go.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val disabledTextColor: Int?
    private val enabledTextColor: Int?

    private var timeOut: Long? = 20 //秒数

    /**
     * showCountdown places this before the remaining seconds. If the attribute is missing, init
     * falls back to the resend string.
     */
    private var suffixText: String? = ""
    private var startWords: String? = this.context.getString(R.string.send_code)
    private var endWords: String? = this.context.getString(R.string.resend)


    /**
     * True from subscription through the ticks. It is set false on the final tick, on error and on
     * completion.
     */
    var countingDown = false
    private val disableBackground: Drawable?
    private val enableBackground: Drawable?
    private var disposable: Disposable? = null
    private var listener: CountdownListener? = null

    //记录状态,1为倒计时中,2为未倒计时
    private var state = 2
    private fun setDisabledState() {
        background = disableBackground
        state = 1
        setTextColor(disabledTextColor!!)
    }

    private fun setEnabledState() {
        state = 2
        text = endWords
        disposable?.dispose()
        setTextColor(enabledTextColor!!)
        background = enableBackground
    }

    fun setListener(listener: CountdownListener):CountdownView{
        this.listener = listener
        return this
    }

    @SuppressLint("SetTextI18n")
    fun showCountdown(number: String) {
        // With suffixText S and number 7, the text becomes S 7s.
        text = suffixText + " " + number + "s"
        setTextColor(disabledTextColor!!)
    }

    /**
     * The first tick arrives at once with t = 0, then one arrives each second. With timeOut 20,
     * ticks 0 to 19 show 20s down to 1s, and tick 20 finishes. observeOn keeps every view update
     * on the main thread. Each call starts a new subscription and stores its Disposable.
     */
    fun startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        countingDown = false
                    }

                    override fun onError(e: Throwable) {
                        listener?.onError(e)
                        countingDown = false
                    }

                    override fun onNext(t: Long) {
                        if (timeOut != null && timeOut!! == t) {
                            if (listener != null) {
                                listener!!.onFinish()
                            }
                            // Restores the enabled look and disposes the interval, so no tick
                            // after t == timeOut reaches onNext.
                            setEnabledState()
                            countingDown = false
                        } else {
                            setDisabledState()
                            showCountdown((timeOut!! - t).toString())
                            if (listener != null) {
                                listener!!.onTick(timeOut!! - t)
                            }
                            countingDown = true
                        }
                    }

                    // Runs before the first tick and stores the Disposable so later calls can
                    // cancel this subscription.
                    override fun onSubscribe(d: Disposable) {
                        this@CountdownView.disposable = d
                        if (listener != null) {
                            listener!!.onStart()
                        }
                        countingDown = true
                    }
                })
    }

    /**
     * Only cancels the ticks. state stays 1, so clicks stay ignored, and neither the text nor
     * countingDown is reset.
     */
    fun stopCountdown() {
        if (disposable != null){
            disposable?.dispose()
        }
    }

    companion object

    interface CountdownListener {
        fun onStart()
        fun onTick(time: Long)
        fun onFinish()
        fun onError(error: Throwable)
        fun onClick()
    }

    /**
     * Runs after the property initializers above, so the attribute values and their fallbacks
     * overwrite the defaults declared there.
     */
    init {
        setOnClickListener {
            if (state == 2 && listener != null){
                listener?.onClick()
            }
        }
        val attributes = context?.obtainStyledAttributes(attrs, R.styleable.CountdownView)
        disableBackground = attributes?.getDrawable(R.styleable.CountdownView_disableBackground)
        enableBackground = attributes?.getDrawable(R.styleable.CountdownView_enableBackground)
        // A missing colour attribute gives 0, which is a fully transparent colour.
        disabledTextColor = attributes?.getColor(R.styleable.CountdownView_disabledTextColor, 0)
        enabledTextColor = attributes?.getColor(R.styleable.CountdownView_enabledTextColor, 0)
        val numberColor = attributes?.getColor(R.styleable.CountdownView_numberColor, 0)
        val suffixColor = attributes?.getColor(R.styleable.CountdownView_suffixColor, 0)
        suffixText = attributes?.getString(R.styleable.CountdownView_suffixText)
        if (suffixText == null) suffixText = context?.getString(R.string.resend)
        startWords = attributes?.getString(R.styleable.CountdownView_startWords)
        if (startWords == null) startWords = context?.getString(R.string.send_code)
        endWords = attributes?.getString(R.styleable.CountdownView_endWords)
        if (endWords == null) endWords = context?.getString(R.string.resend)
        timeOut = attributes?.getInt(R.styleable.CountdownView_timeOut, 20)?.toLong()
        // The TypedArray is recycled only after every read above has finished.
        attributes?.recycle()
    }
}
