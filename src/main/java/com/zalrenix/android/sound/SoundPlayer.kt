/*
 * Loads six sound effects into one SoundPool when the singleton is built and plays them on request
 * at a volume read from the app preferences. Lollipop and later get a pool built with game-usage
 * audio attributes; older devices use the legacy constructor on the music stream, and both allow
 * at most six overlapping streams. Each public play method passes its stored sound ID to
 * playSound, and execute() from Task plays the card-flip sound.
 */
package com.zalrenix.android.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import app.common.callback.Task
import com.zalrenix.android.platform.ZalrenixApplication
import com.mystery.oracles.android.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SoundPlayer @Inject
constructor(
    private val context: Context
) : Task {

    private val soundPool: SoundPool
    private val audioManager: AudioManager
    private var volume = 0f

    private val clearingSoundId: Int
    private val drawCardSoundId: Int
    private val jumpCardSoundId: Int
    private val getCardSoundId1: Int
    private val getCardSoundId2: Int
    private val cardFlipSoundId: Int

    init {
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioAttrib = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            SoundPool.Builder()
                .setAudioAttributes(audioAttrib)
                .setMaxStreams(6)
                .build()
        } else {
            SoundPool(6, AudioManager.STREAM_MUSIC, 0)
        }

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // SoundPool.load returns an ID at once but decodes in the background, so a sound played
        // right after construction may be silent until loading ends.
        clearingSoundId = soundPool.load(context.applicationContext, R.raw.se_deck_clearing, 1)
        drawCardSoundId = soundPool.load(context.applicationContext, R.raw.se_draw_card, 1)
        jumpCardSoundId = soundPool.load(context.applicationContext, R.raw.se_jump_card, 1)
        getCardSoundId1 = soundPool.load(context.applicationContext, R.raw.get_card_001, 1)
        getCardSoundId2 = soundPool.load(context.applicationContext, R.raw.get_card_002, 1)
        cardFlipSoundId = soundPool.load(context.applicationContext, R.raw.se_card_flip, 1)
    }

    // The stored setting is a percentage; SoundPool expects 0..1
    private fun updateVolume() {
        volume = ZalrenixApplication.fromContext(context).appPreferences.getVolume().toFloat() / 100
    }

    private fun playSound(soundId: Int) {
        // The volume is reread on every play, so a change in preferences applies to the next
        // sound; a stored 40 gives 0.4.
        updateVolume()
        // Equal left and right volume, priority 1, loop 0 plays the sound once, and rate 1f is
        // normal speed.
        soundPool.play(soundId, volume, volume, 1, 0, 1f)
    }

    override fun execute() {
        playSound(cardFlipSoundId)
    }

    fun stop(soundId: Int) {

    }

    fun playClearingSound() {
        playSound(clearingSoundId)
    }

    fun playDrawCardSound() {
        playSound(drawCardSoundId)
    }

    fun playJumpCardSound() {
        playSound(jumpCardSoundId)
    }

    fun playGetCardSound1() {
        playSound(getCardSoundId1)
    }

    fun playGetCardSound2() {
        playSound(getCardSoundId2)
    }
}
