/*
 * Plays short synthetic match sounds by creating a ToneGenerator on each call, starting one or
 * more tones, sleeping the calling thread until they end, and then releasing it. init builds a
 * shared SoundPool with game usage and up to four streams. release frees that pool and clears
 * loaded, so a later init builds a new one. The play methods don't read the pool or the flags.
 */
package com.syvimex.ui.match

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.media.ToneGenerator

/**
 * Maç motoru sesleri. Sentetik ses (ToneGenerator) kullanılır.
 */
object MatchSounds {
    private var soundPool: SoundPool? = null
    private var goalSoundId = 0
    private var whistleSoundId = 0
    private var cardSoundId = 0
    /**
     * Set only by the load-complete listener when a load reports status 0. While it is false, init
     * goes ahead and builds a pool.
     */
    private var loaded = false
    private var context: Context? = null

    fun init(ctx: Context) {
        if (loaded) return
        // Keeps the application context and not ctx, so that this singleton holds no screen's
        // context.
        context = ctx.applicationContext
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(attrs)
            .build()
        soundPool!!.setOnLoadCompleteListener { _, _, status ->
            if (status == 0) loaded = true
        }
    }

    fun playGoal() {
        // Sentetik gol sesi — uzun bildiri
        val tg = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
        // startTone returns at once, so the sleeps space the tones and let the last one finish
        // before release; they block the calling thread for about 800 ms.
        tg.startTone(ToneGenerator.TONE_CDMA_PIP, 300)
        Thread.sleep(150)
        tg.startTone(ToneGenerator.TONE_CDMA_PIP, 250)
        Thread.sleep(150)
        tg.startTone(ToneGenerator.TONE_CDMA_HIGH_L, 500)
        Thread.sleep(500)
        tg.release()
    }

    /**
     * Blocks the caller for 400 ms, the tone's full length, before releasing the generator.
     */
    fun playWhistle() {
        // Düdük sesi — kısa beep
        val tg = ToneGenerator(AudioManager.STREAM_MUSIC, 60)
        tg.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 400)
        Thread.sleep(400)
        tg.release()
    }

    /**
     * Blocks the caller for 150 ms, the length of the single beep.
     */
    fun playYellowCard() {
        val tg = ToneGenerator(AudioManager.STREAM_MUSIC, 50)
        tg.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        Thread.sleep(150)
        tg.release()
    }

    fun playRedCard() {
        // The second beep starts 100 ms after the first and lasts 200 ms. Its sleep therefore ends
        // at 300 ms, when that beep finishes.
        val tg = ToneGenerator(AudioManager.STREAM_MUSIC, 70)
        tg.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
        Thread.sleep(100)
        tg.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
        Thread.sleep(200)
        tg.release()
    }

    /**
     * Touches only the pool. Each play method has already released its own ToneGenerator.
     */
    fun release() {
        soundPool?.release()
        soundPool = null
        loaded = false
    }
}
