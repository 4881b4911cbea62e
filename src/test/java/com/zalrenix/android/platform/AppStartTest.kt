/*
 * Starts the real application class under a custom Robolectric runner and checks that injection
 * has filled the application, the home activity and its home fragment. Runner swaps in
 * Environment, which turns on content provider installation so the manifest's providers start
 * before Application.onCreate. app is then the instance the runner built. The tests round-trip
 * bytes through the injected ciphers, compare the shared objects by identity, and read an
 * encrypted card face through the model loader registered with Glide.
 */
package com.zalrenix.android.platform

import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.ui.home.HomeActivityImpl
import com.zalrenix.android.ui.home.HomeFragment
import java.io.File
import java.nio.ByteBuffer
import javax.inject.Named
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** The application, the launcher activity and its home fragment, injected by the app's own component. */
@RunWith(AppStartTest.Runner::class)
class AppStartTest {
    /**
     * The application the runner created for this test; the cast fails if the manifest names
     * another class.
     */
    private val app = RuntimeEnvironment.getApplication() as ZalrenixApplication

    @Test
    fun applicationStartsInjected() {
        val text = "Card_07".toByteArray()
        // cipherEncrypt and cipher must form a pair: decrypting what one encrypts gives back the
        // original bytes.
        assertArrayEquals(text, app.cipher.doFinal(app.cipherEncrypt.doFinal(text)))
    }

    @Test
    fun activityAndFragmentShareTheApplicationSingletons() {
        val activity = Robolectric.buildActivity(HomeActivityImpl::class.java).create().get()
        // Runs the queued main-looper tasks so the home fragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(app.appPreferences, activity.appPreferences)
        // single throws unless exactly one HomeFragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertSame(activity.appManager, fragment.appManager)
        // One object under two names: the fragment's userSession is the activity's
        // downloadDeckManager.
        assertSame(activity.downloadDeckManager, fragment.userSession)
        assertSame(activity.billingClientLifecycle, fragment.billingClientLifecycle)
        assertSame(app.appPreferences, fragment.appPreferences)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun glideReadsEncryptedCardFacesThroughTheAppsCipher() {
        // The app's own Glide entry point must return its own request type.
        assertTrue(GlideApp.with(app) is GlideRequests)
        val face = "card face".toByteArray()
        val path = getCardFacePath(app, 7, 3)
        // Writes the face in encrypted form where getCardFacePath points, creating the folders
        // first.
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(app.cipherEncrypt.doFinal(face))
        // The first model loader registered for a String path must be the app's decrypting one;
        // the cast is unchecked, hence the suppression.
        val loader = Glide.get(app).registry.getModelLoaders(path).first() as ModelLoader<String, ByteBuffer>
        var read: ByteBuffer? = null
        // read is checked right after loadData returns, so the fetcher must call back
        // synchronously; a size of 1 by 1 plays no part in reading raw bytes.
        loader.buildLoadData(path, 1, 1, Options())!!.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<ByteBuffer> {
            override fun onDataReady(data: ByteBuffer?) { read = data }
            // Rethrows so that a failed load fails the test with the loader's own exception.
            override fun onLoadFailed(e: Exception) = throw e
        })
        // array() exposes the whole backing array, so the buffer must hold exactly the decrypted
        // bytes and nothing more.
        assertArrayEquals(face, read!!.array())
    }

    /** Starts the manifest's content providers before Application.onCreate, as Android does. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(
        testClass, defaultInjector().bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(Environment::class.java)).build()
    )

    /**
     * Robolectric injects the named SDKs, shadow providers and plugins; only the init block
     * differs from the default environment.
     */
    class Environment(
        @Named("runtimeSdk") runtimeSdk: Sdk, @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>, plugins: Array<TestEnvironmentLifecyclePlugin>
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
        init {
            setInstallContentProviders(true)
        }
    }
}
