/*
 * Loads a contest's game metadata and exposes it as UI state, hosts the game in a WebView, and
 * submits the scores that the game reports. Construction starts the metadata fetch. A successful
 * fetch stores the metadata model that score submission later reads, so scores are only sent after
 * that fetch has succeeded. The game page's JavaScript reaches this class through JsBridge, which
 * calls onEvent. Score events are parsed, posted to scoreLiveData and sent to the repository as a
 * checksummed payload.
 */
package com.privetec.android.speakerswire.games.p2p.viewmodel

import android.annotation.SuppressLint
import android.os.Build
import android.util.Base64
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.privetec.android.speakerswire.util.debugWithTag
import com.privetec.android.speakerswire.analytics.Analytics
import com.privetec.android.speakerswire.games.candyrush.bridge.GameJsBridge
import com.privetec.android.speakerswire.games.candyrush.bridge.JsBridge
import com.privetec.android.speakerswire.games.common.support.ChecksumData
import com.privetec.android.speakerswire.games.common.support.buildSecureKey
import com.privetec.android.speakerswire.games.common.support.hashWithJni
import com.privetec.android.speakerswire.games.p2p.ContestRepository
import com.privetec.android.speakerswire.games.p2p.model.GameMetaDataModel
import com.privetec.android.speakerswire.helper.BaseViewModel
import com.privetec.android.speakerswire.models.candyrush.jsmodels.JSEvent
import com.privetec.android.speakerswire.models.candyrush.jsmodels.ScoreReport
import com.privetec.android.speakerswire.models.game.GameMetaDataNwModel
import com.privetec.android.speakerswire.models.game.P2PScoreSubmissioRequest
import com.privetec.android.speakerswire.models.state.UiState
import com.privetec.android.speakerswire.repo.RepoResult
import com.privetec.android.speakerswire.util.gsonInstance
import com.privetec.android.speakerswire.util.orTrue

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.launch

class P2PGameViewModel(
    private val contestType: String,
    private val contestId: String
) :
    BaseViewModel(), GameJsBridge {
    /**
     * Written only through postValue, because updates come from the ioScope coroutine and not the
     * main thread.
     */
    private val mutableGameState = MutableLiveData<UiState>()
    val gameState: LiveData<UiState>
        get() = mutableGameState
    /**
     * Assigned only inside toUiModel on a complete response, and read by submitScore for the
     * gameplay id.
     */
    private lateinit var metaDataUiModel: GameMetaDataModel
    val scoreLiveData = MutableLiveData<Double>()

    init {
        // The fetch runs once per ViewModel instance, and its single outcome is posted to
        // gameState.
        ioScope.launch {
            val result =
                ContestRepository.instance.getContestMetaData(gameType = contestType, contestId = contestId)
            // A Success result can still map to Failure.Unknown when the response lacks required
            // fields. Errors are split into NetworkError for unknown-host or refused connections,
            // and Unknown for anything else.
            val state = when (result) {
                is RepoResult.Success -> {
                    result.response.data.toUiModel()
                }
                is RepoResult.Error -> {
                    when (result.exception) {
                        is UnknownHostException, is ConnectException -> UiState.Failure.NetworkError
                        else -> UiState.Failure.Unknown
                    }
                }
            }
            mutableGameState.postValue(state)
        }
    }


    /**
     * Succeeds only when the model, its metadata, the game URL and the gameplay id are all
     * non-null. Otherwise it returns Failure.Unknown and leaves metaDataUiModel unset.
     */
    private fun GameMetaDataNwModel?.toUiModel() =
        if (this != null && metadata != null && metadata.gameUrl != null && gameplayId != null) {
            metaDataUiModel = GameMetaDataModel(
                gameUrl = metadata.gameUrl,
                isPortrait = metadata.isPortrait.orTrue(),
                gamePlayId = gameplayId
            )
            WithMetaData(
                metaDataUiModel
            )
        } else UiState.Failure.Unknown


    override fun onEvent(event: JSEvent?) {
        // Null events and any event id other than 301 are ignored.
        event?.let {
            // 301: the game reports a score
            if (it.eventId == 301) {
                // Gson parses the event payload into a ScoreReport. When the result is null, the
                // safe calls skip both the submission and the LiveData update.
                val scoreReport = gsonInstance.fromJson(it.payload, ScoreReport::class.java)
                submitScore(scoreReport)
                scoreReport?.let { report -> scoreLiveData.postValue(report.score) }
            }
        }
    }

    private fun submitScore(score: ScoreReport?) {
        score?.apply {
            val reportedScore = this.score
            ioScope.launch {
                // The request is serialized once, and that exact JSON string is both hashed and
                // sent, so the checksum matches the bytes the server receives.
                val postScoreReq = P2PScoreSubmissioRequest(
                    score = reportedScore, gameplayId = metaDataUiModel.gamePlayId
                )
                val payload = gsonInstance.toJson(postScoreReq)
                // The key combines contestId with the gameplay id, so each checksum is tied to one
                // contest and one session.
                val checkSum = hashWithJni(
                    buildSecureKey(contestId, metaDataUiModel.gamePlayId), payload
                )
                val encodedChecksum = Base64.encodeToString(checkSum.toByteArray(), Base64.DEFAULT)
                val checkSumPayload = ChecksumData(payload, encodedChecksum)
                // The submission result is not inspected, and no state is posted for it.
                ContestRepository.instance.submitP2PScore(checkSumPayload, contestId)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadGame(model: GameMetaDataModel, game_webview: WebView) {
        val url = model.gameUrl
        try {
            game_webview.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowUniversalAccessFromFileURLs = false
            }

            // API 23 and above override the WebResourceError form of onReceivedError. Older
            // versions use GameWebViewClient with the deprecated overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                game_webview.webViewClient = object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                    ) {
                        super.onReceivedError(view, request, error)
                        debugWithTag(
                            javaClass.simpleName,
                            "unable to load page $error"
                        )
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        debugWithTag(javaClass.simpleName, "page loaded")
                        // The started-playing event fires each time onPageFinished is called for
                        // this WebView.
                        Analytics.ContestEvents.trackStartedPlaying(
                            contestType,
                            contestId,
                            model.gamePlayId
                        )
                    }
                }
            } else {
                game_webview.webViewClient = object : GameWebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        Analytics.ContestEvents.trackStartedPlaying(
                            contestType,
                            contestId,
                            model.gamePlayId
                        )
                    }
                }
            }

            // Page JavaScript sees this bridge as the global "Android". It is registered before
            // loadUrl so the object exists when the game page loads.
            game_webview.addJavascriptInterface(
                JsBridge(this@P2PGameViewModel), "Android"
            )

            game_webview.loadUrl(url)
        } catch (e: Exception) {
            Analytics.ContestEvents.trackGameLoadingFailed(contestType, contestId, e.message ?: "")
            debugWithTag(this@P2PGameViewModel::class.java.simpleName, "unable to load page exception $e")
            throw e
        } catch (e: Error) {
            debugWithTag(this@P2PGameViewModel::class.java.simpleName, "unable to load page error $e")
            throw e
        }

    }


    /**
     * Logs load failures through the pre-23 error callback. It is open so loadGame can subclass it
     * to add start tracking.
     */
    @Suppress("DEPRECATION")
    open class GameWebViewClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            debugWithTag(this@GameWebViewClient::class.java.simpleName, "unable to load page $description")
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            debugWithTag(this@GameWebViewClient::class.java.simpleName, "page loaded")
        }
    }

    /**
     * The success state handed to the UI, carrying the model that is passed back into loadGame.
     */
    data class WithMetaData(val metaData: GameMetaDataModel) : UiState.Success()
}
