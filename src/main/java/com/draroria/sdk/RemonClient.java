/*
 * Runs one Android session: initRemon checks the config and posts a REST init request, and its
 * response supplies the token, the ICE servers and possibly the signaling URL before a WebSocket
 * connection opens. Once the socket connects, the state moves to INIT, which builds the media and
 * peer-connection managers on the main thread. COMPLETE starts stat reporting and CLOSE tears
 * everything down. Every state move goes through setRemonState, which calls onStateChange only on
 * a real change, and user callbacks are posted to a main-looper handler. Errors from any step
 * reach onError, which reports and logs them and closes the session for the init, ICE, socket,
 * REST-init and media kinds.
 */
package com.draroria.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import transport.RemonRestManager;
import transport.WebSocketClient;
import transport.WebSocketClientObserver;

import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.Channel;
import com.draroria.sdk.data.ChannelType;
import com.draroria.sdk.data.CloseType;
import com.draroria.sdk.data.IceServer;
import com.draroria.sdk.data.InitMessage;
import com.draroria.sdk.data.KafkaLog;
import com.draroria.sdk.network.RestService;
import com.draroria.sdk.util.Logger;

import sender.DataSender;

import stats.FractionLost;
import stats.StatObserver;
import stats.StatReport;

import netutil.NetworkUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.g_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import media.MediaManager;
import media.PeerConnectionManager;

/**
 * Abstract base holding one session's state; subclasses supply the RemonType. Equality is by
 * identity, and hashCode uses the client type, which stays consistent with that.
 */
public abstract class RemonClient extends RemonClientData implements RemonObserver {
    public static final String SIMULCAST_HIGH = "HIGH";
    public static final String SIMULCAST_MEDIUM = "MEDIUM";
    public static final String SIMULCAST_LOW = "LOW";
    private static final String TAG = "RemonClient";
    /**
     * Upper bound of the gain from calculateGainValue, reached when the volume step equals the
     * stream maximum.
     */
    private static final int MAX_GAIN_VALUE = 2;
    /**
     * Volume step, static so every client instance shares it. initPeerConnectionManager overwrites
     * it with the device stream volume, and volumeUp and volumeDown move it by one.
     */
    private static int gRemonVolume = 5;
    private final RemonType mClientType;
    /**
     * Layer last recorded by switchSimulcastLayer; onStatReport steps it down from HIGH to MEDIUM
     * to LOW and then to "BAD".
     */
    private String currentSimulcastLevel = SIMULCAST_HIGH;
    /**
     * Stream maximum used as the divisor in calculateGainValue; it stays 15 until
     * initPeerConnectionManager reads the real maximum from the audio manager.
     */
    private int mMaxVolume = 15;
    private PeerConnectionFactory.Options mOptions = null;
    /**
     * Set to true when the state reaches INIT.
     */
    boolean isInitComplete = false;
    private RemonClientData.OnRemonStateInitCallback stateInitCallback = null;
    /**
     * One rendering context shared by all clients, created lazily by initRemon or getRootEglBase
     * and used to initialise both SurfaceViewRenderer views.
     */
    static EglBase sRootEglBase;
    /**
     * Random per instance; getIdentity returns it as a string.
     */
    private UUID mIdentity = UUID.randomUUID();
    private String mNetworkType = null;
    /**
     * False after connectChannel; true after createRoom, createCast and joinCast.
     */
    boolean isMaster = false;
    /**
     * Guards closeRemonClient against running twice, and makes the connect and create methods
     * throw 4111 while teardown runs.
     */
    boolean isClosing = false;
    private Channel mChannel = null;
    private RemonState mRemonState = RemonState.READY;
    private WebSocketClient mWebSocketClient = null;
    private PeerConnectionManager mPeerConnectionManager = null;
    private MediaManager mMediaManager = null;
    private StatObserver mStatObserver;
    private SessionDescription mSessionDescription = null;
    private Bitmap localCapture = null;
    private List<FractionLost> mAudioFractionLost;
    private List<FractionLost> mVideoFractionLost;
    /**
     * Bound to the main looper and created in initRemon. Every user callback and closeRemonClient
     * are posted through it, so any method that posts needs initRemon to have run first.
     */
    Handler mCallbackHandler;
    /**
     * Reason given to the first effective requestClose; closeRemonClient hands it to onClose.
     */
    private CloseType mCloseType;
    /**
     * Live ICE server list, null until the init response arrives.
     */
    private List<IceServer> iceServers = null;
    private HashSet<String> mContextSet = new HashSet<>();

    /**
     * Maps the volume step to a gain between 0 and MAX_GAIN_VALUE, rounded to two decimals. The US
     * locale keeps the decimal separator a dot so parseDouble can read it back. Example: step 5 of
     * 15 gives 5/15*2 = 0.6667, formatted as "0.67". Returns 0 before the peer-connection manager
     * exists.
     */
    private double calculateGainValue() {
        if (getPeerConnectionManager() != null) {
            return Double.parseDouble(String.format(Locale.US, "%.2f", (float) gRemonVolume / mMaxVolume * MAX_GAIN_VALUE));
        }
        return 0;
    }

    /**
     * A null config reuses the one set earlier. Validation failures are thrown, so they and any
     * RemonException from later steps are reported and then followed by onClose(UNKNOWN).
     */
    void initRemon(Config config) {
        // With a null argument nothing is reassigned and DataSender is not initialised again; the
        // config set earlier is used.
        if (config != null) {
            //must be called before config.verifyConfig()
            this.config = config;
            DataSender.initialize(this.config.context);

        }
        this.config.verifyConfig(mClientType);
        try {
            // Created first because onError, reached from the catch below, posts the user callback
            // through this handler.
            mCallbackHandler = new Handler(Looper.getMainLooper());
            // Passing no observer makes a failure throw, so it lands in the catch below as 4100
            // (no context) or 4101 (key under 3 characters or service id under 2).
            validateInitParameter(this.config, null);
            if (sRootEglBase == null) {
                sRootEglBase = g_2.b();
            }
            Env.init(this.config.context);
            mAudioFractionLost = FractionLost.getDefaultAudioFractionLost();
            mVideoFractionLost = FractionLost.getDefaultVideoFractionLost();
            mStatObserver = new StatObserver(this);
            RemonRestManager.Companion.init(this.config.context, this.config.restHost, this.config.logUrl);
            // Brings a client whose state is still CLOSE back to READY; onStateChange has no
            // action for READY itself.
            setRemonState(RemonState.READY);
            getConfig().setServiceToken("");
            // Asynchronous; the rest of setup continues in the REST callbacks of requestInit.
            requestInit();
        } catch (RemonException e) {
            // For initError, onError also requests CLOSE after posting the user callback.
            onError(e);
            onClose(CloseType.UNKNOWN);
        }
    }

    /**
     * Keeps the client type for verifyConfig and hashCode.
     */
    RemonClient(@NonNull RemonType clientType) {
        super(clientType);
        mClientType = clientType;
    }

    /**
     * Runs on the main thread, posted from the INIT branch of onStateChange, so it runs once for
     * each transition into INIT.
     */
    private void initPeerConnectionManager() {
        //Step# 1. create MediaManager
        MediaManager mediaManager = new MediaManager(this);
        try {
            mediaManager.createVideoCapturer();
        } catch (RemonException e) {
            // A capturer failure is only logged, so the rest of setup, including the audio manager
            // and the peer-connection factory, still runs.
            Logger.e(TAG, "failed to create capturer");
        }
        mediaManager.createAudioManager();
        setMediaManager(mediaManager);
        //Step# 2. create PeerConnectionManager
        PeerConnectionManager peerConnectionManager = new PeerConnectionManager(this);
        peerConnectionManager.createPeerConnectionFactory();
        setPeerConnectionManager(peerConnectionManager);
        if (mediaManager.getAudioManager() != null) {
            // Volume bounds come from the stream that matches the audio type: STREAM_MUSIC for
            // AudioType.MUSIC, STREAM_VOICE_CALL otherwise. The device's current volume replaces
            // the static step that all clients share.
            int streamType = AudioManager.STREAM_VOICE_CALL;
            if (getConfig().audioType == AudioType.MUSIC) {
                streamType = AudioManager.STREAM_MUSIC;
            }
            mMaxVolume = mediaManager.getAudioManager().getStreamMaxVolume(streamType);
            gRemonVolume = mediaManager.getAudioManager().getStreamVolume(streamType);
        }


        final Config config = getConfig();
        // Views are set up only for video calls. Each one is initialised against the shared EGL
        // context unless isActivated reports it as ready, and a RuntimeException from init is
        // logged rather than rethrown.
        if (config.isVideoCall()) {
            if (config.getRemoteView() != null) {
                try {
                    if (!config.getRemoteView().isActivated()) {
                        config.getRemoteView().init(getEglBase().getEglBaseContext(), null);
                        Logger.v(TAG, "createObjects: remote view init is completed");
                    }
                } catch (RuntimeException e) {
                    Log.w(TAG, e);
                    Logger.e(TAG, "createObjects: Remote view is already initialized");
                }
            }
            if (config.getLocalView() != null) {
                try {
                    if (!config.getLocalView().isActivated()) {
                        config.getLocalView().init(getEglBase().getEglBaseContext(), null);
                        Logger.v(TAG, "createObjects: local view init is completed");
                    }
                } catch (RuntimeException e) {
                    Log.w(TAG, e);
                    Logger.e(TAG, "createObjects: Local view is already initialized");
                }
            }
        }
    }

    /**
     * Feeds socket events into this client's state machine and error path.
     */
    private WebSocketClientObserver mWebSocketClientObserver = new WebSocketClientObserver() {
        @Override
        public int checkStatusToRetry() {
            // Answers the socket client with 0 when closed, 1 when the session is COMPLETE and -1
            // in any other state.
            if (getState() == RemonState.CLOSE)
                return 0;
            if (getState() == RemonState.COMPLETE)
                return 1;
            return -1;
        }

        @Override
        public void onConnectSocket() {
            Logger.v(TAG, "after setWebSocketClient");
            // Moving to INIT makes onStateChange post initPeerConnectionManager and the init
            // callbacks to the main thread.
            setRemonState(RemonState.INIT);

            // Logs the token from the init response as the peer id.
            sendKafkaLog(new KafkaLogTransformer() {
                @Override
                public void transform(KafkaLog kafkaLog) {
                    kafkaLog.setpId(getConfig().getToken());
                    kafkaLog.setStatus(RemonState.INIT.getState());
                    kafkaLog.setLog("Peer Id is created : " + getConfig().getToken());
                    kafkaLog.setLogLevel("info");
                }
            });


        }

        @Override
        public void onDisconnectSocket() {
            Logger.i(TAG, "WebSocketClient : disconnected channel");
            // A drop during an established session reconnects in RECONNECT mode. A drop in any
            // state other than CLOSE becomes wsError 4241, which onError turns into a close with
            // CloseType.UNKNOWN. A drop after CLOSE is ignored.
            if (getState() == RemonState.COMPLETE) {
                Log.i(TAG, "send Reconnect msg");
                getWebSocketClient().doConnect("RECONNECT");
            } else if (getState() != RemonState.CLOSE) {
                onError(new RemonException(RemonError.wsError, 4241, "Websocket has disconnected"));
            }
        }

        @Override
        public void onError(RemonException e) {
            // The qualified call is needed because this anonymous class declares its own onError.
            RemonClient.this.onError(e);
        }
    };

    /**
     * Sends an InitMessage built from this client to the REST init endpoint, and the callback
     * performs all remaining setup. Every failure path reports restInitError or wsError, and
     * onError closes the session for both.
     */
    private void requestInit() {
        InitMessage initMessage = new InitMessage(this);

        Call<InitMessage> call = RemonRestManager.Companion.getInstance().api.init(initMessage);
        call.enqueue(new Callback<InitMessage>() {
            @Override
            public void onFailure(@NotNull Call<InitMessage> call, @NotNull Throwable t) {
                Logger.e("MainActivity", "Remon init process is failed, Remon WebServer is not respond");
                t.printStackTrace();
                // 4203 covers the case where no HTTP response arrived at all.
                onError(new RemonException(t, RemonError.restInitError, 4203, "Remon server is not respond"));
            }

            @Override
            public void onResponse(@NotNull Call<InitMessage> call, @NotNull Response<InitMessage> response) {
                // For a non-200 status, the server's JSON error body is tried first and its
                // "Error" field becomes the message. If the body is missing, unreadable or not
                // JSON, the code falls through to the generic 4204 message, for example "failed to
                // init, code=401".
                if (response.code() != 200) {
                    if (response.errorBody() != null) {
                        try {
                            String errorBodyJson = response.errorBody().string();
                            JSONObject json = new JSONObject(errorBodyJson);
                            String message = (String) json.get("Error");
                            onError(new RemonException(RemonError.restInitError, 4204, message));
                            return;
                        } catch (Exception e) {
                        }
                    }
                    onError(new RemonException(RemonError.restInitError, 4204, "failed to init, code=" + response.code()));
                    return;
                }

                // A 200 status with no parsed body, or a body without a token, is reported as
                // 4205.
                if (response.body() == null) {
                    Logger.w(TAG, response.raw().toString());
                    onError(new RemonException(RemonError.restInitError, 4205, "Remon server is not respond"));
                    return;
                }

                if (response.body().getToken() == null) {
                    onError(new RemonException(RemonError.restInitError, 4205, "failed to get token"));
                    return;
                }

                String token = response.body().getToken();
                Logger.d(TAG, "Token is created : " + token);
                // Stored in the config, so getToken and the INIT log read it from there.
                getConfig().setToken(token);

                // A meta log is sent only when the config carries meta.
                if (getConfig().getMeta() != null) {
                    sendKafkaLog(new KafkaLogTransformer() {
                        @Override
                        public void transform(KafkaLog kafkaLog) {
                            String meta = getConfig().getMeta();
                            kafkaLog.setMeta(meta);
                        }
                    });
                }

                //Step#3-1. update iceServers
                if (getIceServers() != null) {
                    // Clears the old list before dropping it, so a caller still holding the list
                    // from getIceServers sees it empty.
                    getIceServers().clear();
                    setIceServers(null);
                }
                // Servers from the config take precedence, and the server's list is used only when
                // the config supplies none. Example: two servers in the config and three in the
                // response yield the two from the config; none in the config yields the three.
                List<IceServer> iceServerList = new ArrayList<>();
                if (getConfig().getIceServers() != null) {
                    iceServerList.addAll(getConfig().getIceServers());
                }
                if (iceServerList.size() == 0 && response.body().getIceServers() != null) {
                    iceServerList.addAll(response.body().getIceServers());
                }

                setIceServers(iceServerList);

                //Step#3-1. take the signaling server url from the response when the default url is set
                if (getConfig().getSocketUrl().equals("wss://signal.sdk.example/ws")) {
                    String sigurl = response.body().getSigurl();
                    if (sigurl != null && !sigurl.trim().isEmpty() && !sigurl.contains("localhost")) {
                        getConfig().setSocketUrl(response.body().getSigurl());
                    }
                }

                //Step#3-1. connect to the signaling server
                WebSocketClient webSocketClient = new WebSocketClient(RemonClient.this, mWebSocketClientObserver);
                setWebSocketClient(webSocketClient);
                if (!webSocketClient.doConnect("FIRST")) {
                    Log.i(TAG, "doConnect false");
                    onError(new RemonException(RemonError.wsError, 4341, "Websocket has failed to connect server"));
                }
            }
        });
    }

    /**
     * Produces at most one error, the first that applies: a missing context (4100), then a key or
     * service id that is null or too short (4101). With an observer the error goes to it and the
     * method returns normally; without one the error is thrown.
     */
    private void validateInitParameter(Config config, RemonObserver observer) throws RemonException {
        Logger.d(TAG, "validateInitParameter");
        RemonException exception = null;
        if (config.context == null) {
            exception = new RemonException(RemonError.initError, 4100, "android context or config is null. check builder().context( YourContext )");
        } else if (config.getKey() == null || config.getKey().length() < 3 || config.getServiceId() == null || config.getServiceId().length() < 2) {
            exception = new RemonException(RemonError.initError, 4101, "serviceID or key is not available");
        }


        if (exception != null) {
            if (observer == null) {
                throw exception;
            }
            observer.onError(exception);
        }
    }

    /**
     * Creates the shared context on first use, so callers can obtain it before any client has run
     * initRemon.
     */
    public static EglBase getRootEglBase() {
        if (sRootEglBase == null) {
            sRootEglBase = g_2.b();
        }
        return sRootEglBase;
    }

    /**
     * Static, so the capturer is the same for every client instance.
     */
    public static VideoCapturer getVideoCapturer() {
        return MediaManager.getCapturer();
    }

    /**
     * Asks for a close with CloseType.MINE. When the state is already CLOSE, requestClose returns
     * at once, so the UNKNOWN branch changes nothing.
     */
    public void close() {
        if (getState() != RemonState.CLOSE)
            requestClose(CloseType.MINE);
        else
            requestClose(CloseType.UNKNOWN);
    }

    /**
     * Tears the session down on the main thread after the state became CLOSE. The socket goes
     * first so no further signaling arrives, then the views, stats, the peer connection and
     * finally the media manager; only then is onClose called with the stored close type.
     */
    void closeRemonClient() {
        Logger.d(TAG, "close: remon close is called");

        if (isClosing) {
            Logger.d(TAG, "close: remon is closing.");
            return;
        }

        isClosing = true;

        if (getWebSocketClient() != null) {
            getWebSocketClient().disconnectionChannel();
            getWebSocketClient().close();
        }

        Config config = getConfig();
        if (config.getLocalView() != null) {
            config.getLocalView().clearImage();
            config.getLocalView().release();
            // The views are removed from the config, so a config reused for another session needs
            // new views set.
            config.setLocalView(null);
        }

        if (config.getRemoteView() != null) {
            config.getRemoteView().clearImage();
            config.getRemoteView().release();
            config.setRemoteView(null);
        }

        if (mStatObserver != null) {
            mStatObserver.stopReport();
            mStatObserver = null;
        }

        if (mPeerConnectionManager != null) {
            mPeerConnectionManager.close();
            mPeerConnectionManager = null;
        }

        if (mMediaManager != null) {
            mMediaManager.close();
            mMediaManager = null;
        }

        onClose(getCloseType());

        isClosing = false;

        Logger.d(TAG, "remonContext close is done");

        Logger.d(TAG, "remon close is done");

        mOptions = null;
    }

    /**
     * Joins an existing channel as non-master. A null name, or one of up to 100 characters, is
     * passed on; 101 or more throws 4111. It also throws 4111 while a close runs, and reports
     * 4241, which closes the session, when no socket client exists yet.
     */
    void connectChannel(String name) throws RemonException {
        if (isClosing) {
            throw new RemonException(RemonError.wsError, 4111, "This connection is closing now.");
        }

        if (name == null || name.length() <= 100) {
            isMaster = false;
            if (getWebSocketClient() == null) {
                onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
                return;
            }
            getWebSocketClient().connectChannel(name);
        } else {
            throw new RemonException(RemonError.wsError, 4111, "channelId is invalid :" + name);
        }
    }

    /**
     * Creates a broadcast room as master. A null name becomes "noname", and no length limit is
     * checked here.
     */
    void createRoom(String name) throws RemonException {
        if (isClosing) {
            throw new RemonException(RemonError.wsError, 4111, "This connection is closing now.");
        }

        this.isMaster = true;
        if (name == null) {
            name = "noname";
        }

        if (getWebSocketClient() == null) {
            onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
        } else
            getWebSocketClient().createBroadcastRoom(name);
    }

    /**
     * Creates a BROADCAST channel as master with the given password. A null name becomes "noname".
     */
    void createCast(String name, String password) throws RemonException {
        if (isClosing) {
            throw new RemonException(RemonError.wsError, 4111, "This connection is closing now.");
        }

        this.isMaster = true;
        if (name == null) {
            name = "noname";
        }

        if (getWebSocketClient() == null) {
            onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
        } else
            getWebSocketClient().createBroadcastChannel(name, password, ChannelType.BROADCAST);
    }

    /**
     * Joins a broadcast as VIEWER. A null name passes, and names over 100 characters throw 4111.
     */
    void joinCast(String name) throws RemonException {
        if (isClosing) {
            throw new RemonException(RemonError.wsError, 4111, "This connection is closing now.");
        }

        if (name != null && name.length() > 100) {
            throw new RemonException(RemonError.wsError, 4111, "channelId is invalid :" + name);
        }

        Logger.d(TAG, "joinChannel: id=" + name);
        this.isMaster = true;

        if (getWebSocketClient() == null) {
            onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
        } else
            getWebSocketClient().joinBroadcastChannel(name, ChannelType.VIEWER);
    }

    /**
     * Raises the shared step by one, up to mMaxVolume, and reapplies the gain even when the step
     * is already at the top. Example with a maximum of 15: step 14 becomes 15 and the gain becomes
     * 2.0; a further call keeps 15 and 2.0.
     */
    public void volumeUp() {
        if (gRemonVolume < mMaxVolume) {
            gRemonVolume++;
        }
        setAudioVolume(calculateGainValue());
    }

    /**
     * Lowers the shared step by one, down to 0, where the gain becomes 0.0.
     */
    public void volumeDown() {
        if (gRemonVolume > 0) {
            gRemonVolume--;
        }
        setAudioVolume(calculateGainValue());
    }

    /**
     * Needs the socket client that requestInit creates; no null check is made here.
     */
    void searchChannelList(String query) {
        getWebSocketClient().searchChannels(query);
    }

    /**
     * The empty hooks below let subclasses react only to the events they need.
     */
    @Override
    public void onCreateChannel(Channel channel) {
    }

    @Override
    public void onConnectChannel(Channel channel) {
    }

    @Override
    public void onAddLocalStream(MediaStream stream) {

    }

    /**
     * Final; it only logs the audio manager's status when a remote stream arrives.
     */
    @Override
    public final void onAddRemoteStream(MediaStream stream) {
        Logger.d(TAG, "onAddRemoteStream");
        if (getMediaManager() != null) {
            getMediaManager().printAudioManagerStatus();
        }
    }

    /**
     * The remote side leaving closes this client with CloseType.OTHER; the method is final, so
     * subclasses cannot skip the close.
     */
    @Override
    public final void onDisconnectChannel(String channelId) {
        Logger.d(TAG, "onDisconnectChannel");
        requestClose(CloseType.OTHER);
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onMessage(String message, String channelId) {
    }

    @Override
    public void onChannelEvent(String channelId, String method, String data) {
    }

    @Override
    public void onRoomEvent(String who, String state) {
    }

    /**
     * Ignored entirely once the state is CLOSE, so errors during teardown produce no callbacks and
     * no further closes. Otherwise the user callback is posted, the error is logged with the
     * current state, and initError, iceError, wsError, restInitError and mediaError close the
     * session with CloseType.UNKNOWN; other kinds are only reported.
     */
    @Override
    public final void onError(RemonException exception) {
        Logger.d(TAG, "onError=" + exception.getDescription());
        // Kept in a local so the anonymous transformer below can capture it.
        int errorCode = exception.getErrorCode();

        if (getState() == RemonState.CLOSE) {
            return;
        }

        if (onError != null) {
            // Posted so the user callback always runs on the main thread, whatever thread reported
            // the error.
            mCallbackHandler.post(() -> onError.onError(exception));
        }

        if (getRemonState() == null) {
            Logger.e(TAG, "onError: can not know the current remon state");
        } else {
            sendKafkaLog(new KafkaLogTransformer() {
                @Override
                public void transform(KafkaLog kafkaLog) {
                    kafkaLog.setStatus(getRemonState().getState());
                    kafkaLog.setLog(exception.getRemonErrorLog());
                    kafkaLog.setErrorCode("" + errorCode);
                    kafkaLog.setLogLevel("error");
                }
            });

            sendKafkaLog(new KafkaLogTransformer() {
                @Override
                public void transform(KafkaLog log) {

                }
            });


        }

        switch (exception.getRemonError()) {
            case initError:
            case iceError:
            case wsError:
            case restInitError:
            case mediaError:
                requestClose(CloseType.UNKNOWN);
                break;
            default:
                break;
        }
    }

    /**
     * setRemonState calls this only when the state actually changes.
     */
    @Override
    public final void onStateChange(RemonState state) {
        Logger.d(TAG, "onStateChange=" + state);
        switch (state) {
            case INIT:
                // INIT work is posted so the managers are built on the main thread. The
                // package-private stateInitCallback runs before the user's onInit, and both run
                // after the managers exist.
                this.isInitComplete = true;
                if (mCallbackHandler != null) {
                    mCallbackHandler.post(() -> {
                        initPeerConnectionManager();

                        if (stateInitCallback != null) {
                            stateInitCallback.onStateInit();
                        }
                        if (onInit != null) {
                            onInit.onInit();
                        }
                    });
                }
                break;
            case COMPLETE:
                if (mCallbackHandler != null) {
                    mCallbackHandler.post(() -> {
                        if (onComplete != null) {
                            onComplete.onComplete();
                        }
                    });
                }
                // Starts the reports that arrive in onStatReport. The observer is non-null only
                // between initRemon and closeRemonClient.
                getStatObserver().startReport();
                break;
            case CLOSE:
                // Teardown is posted rather than run inline, so closeRemonClient runs after the
                // current call, often onError or requestClose, has returned.
                mCallbackHandler.post(this::closeRemonClient);
                break;
            default:
                break;
        }
    }

    /**
     * The first close wins: once the state is CLOSE, later calls keep the stored type and do
     * nothing. The type is stored before the state change because that change leads to
     * closeRemonClient, which reads it.
     */
    public void requestClose(CloseType type) {
        if (mRemonState == RemonState.CLOSE) {
            return;
        }
        setCloseType(type);
        setRemonState(RemonState.CLOSE);
    }

    @Override
    public void onStatReport(StatReport report) {
        // Nothing reaches the user callback or the stat view while the network is unavailable; the
        // simulcast step-down below runs either way.
        if (isNetworkAvailable()) {
            // onStat is checked inside the post because it may be cleared between posting
            // and running.
            mCallbackHandler.post(() -> {
                if (onStat != null) {
                    onStat.onStat(report);
                }
            });
            report.getHealthRating();

            // The overlay exists only for an Activity context after enableStatView. The text is
            // built on the reporting thread and set on the main thread.
            if (config.context instanceof Activity) {
                if (tvStatView != null) {
                    String statText = "Remon State        : " + getState() + "\n" +
                            "Local_FrameHeight  : " + report.getLocalFrameHeight() + "\n" +
                            "Local_FrameWidth   : " + report.getLocalFrameWidth() + "\n" +
                            "Local_FrameRate    : " + report.getLocalFrameRate() + "\n" +
                            "--------------------------------------\n" +
                            "Remote_FrameHeight : " + report.getRemoteFrameHeight() + "\n" +
                            "Remote_FrameWidth  : " + report.getRemoteFrameWidth() + "\n" +
                            "Remote_FrameRate   : " + report.getFrameRateReceived() + "\n" +
                            "--------------------------------------\n" +
                            "AvailableReceiveBandwidth : " + report.getAvailableReceiveBandwidth() + "\n" +
                            "AvailableSendBandwidth    : " + report.getAvailableSendBandwidth() + "\n" +
                            "LocalVideoFractionLost    : " + report.getLocalVideoFractionLost().getValue() + "\n" +
                            "RTT                       : " + report.getRtt() + "\n" +
                            "RemoteVideoFractionLost   : " + report.getRemoteVideoFractionLost().getValue();
                    mCallbackHandler.post(() -> tvStatView.setText(statText));
                }
            }
        }

        // viewer only: step down the simulcast layer when no frames arrive
        if (!config.isCaster && config.videoCall &&
                getChannel().getType() == ChannelType.VIEWER && !config.isConference()) {
            mCallbackHandler.post(() -> {
                // Each report with a received frame rate of zero drops one layer. From HIGH, three
                // such reports go to MEDIUM, then LOW, then "BAD" with a warning. "BAD" matches no
                // case, so later reports change nothing, and nothing here moves the layer back up.
                if (report.getFrameRateReceived() == 0) {
                    switch (currentSimulcastLevel) {
                        case SIMULCAST_LOW:
                            currentSimulcastLevel = "BAD";
                            Logger.w(TAG, "The network condition is too bad. Please reconnect to another network.");
                            break;
                        case SIMULCAST_MEDIUM:
                            switchSimulcastLayer(SIMULCAST_LOW);
                            break;
                        case SIMULCAST_HIGH:
                            switchSimulcastLayer(SIMULCAST_MEDIUM);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Posted so the user's camera-switch callback runs on the main thread.
     */
    @Override
    public final void onCameraSwitchDone(boolean isFrontCamera) {
        mCallbackHandler.post(() -> {
            if (onSwitchCameraDone != null) {
                onSwitchCameraDone.onSwitchCameraDone(isFrontCamera);
            }
        });
    }

    /**
     * Fills the fields shared by every log record, then lets the transformer add or overwrite
     * fields before the record is sent as type "log". Any network that is not Wi-Fi is reported as
     * "LTE". Channel id and type are included only once a channel is set.
     */
    public final void sendKafkaLog(KafkaLogTransformer transformer) {
        KafkaLog log = new KafkaLog();
        log.setOs("android");
        log.setOsVersion(String.valueOf(Env.osVersion));
        log.setDevice(Env.device);
        log.setNetworkType(NetworkUtil.isWifi(config.context) ? "Wifi" : "LTE");
        log.setSvcId(config.getServiceId());
        if (Env.getCarrier() != null) {
            log.setCarrier(Env.getCarrier());
        }
        if (getChannel() != null) {
            log.setChId(getChannel().getId());
            log.setChType(getChannel().getType().toString());
        }

        transformer.transform(log);
        RemonRestManager.Companion.sendLog("log", log.getJsonKafkaLog());
    }

    /**
     * Throws only when no media manager exists; with a manager but no local track, the sink is
     * quietly not attached.
     */
    public void addLocalVideoView(VideoSink videoSink) throws IllegalStateException {
        MediaManager mediaManager = getMediaManager();
        if (mediaManager == null) {
            throw new IllegalStateException("not available local video track.");
        }
        if (mediaManager.getLocalVideoTrack() != null) {
            mediaManager.addVideoSink(mediaManager.getLocalVideoTrack(), videoSink);
        }
    }

    public void removeLocalVideoView(VideoSink videoSink) throws IllegalStateException {
        MediaManager mediaManager = getMediaManager();
        if (mediaManager == null) {
            throw new IllegalStateException("not available local video track.");
        }
        if (mediaManager.getLocalVideoTrack() != null) {
            mediaManager.removeVideoSink(mediaManager.getLocalVideoTrack(), videoSink);
        }
    }

    /**
     * Same rule as addLocalVideoView, applied to the remote track.
     */
    public void addRemoteVideoView(VideoSink videoSink) throws IllegalStateException {
        MediaManager mediaManager = getMediaManager();
        if (mediaManager == null) {
            throw new IllegalStateException("not available remote video track.");
        }
        if (mediaManager.getRemoteVideoTrack() != null) {
            mediaManager.addVideoSink(mediaManager.getRemoteVideoTrack(), videoSink);
        }
    }

    /**
     * Reverses the add methods: it returns quietly when there is no media manager but throws when
     * the remote track is missing.
     */
    public void removeRemoteVideoView(VideoSink videoSink) throws IllegalStateException {
        MediaManager mediaManager = getMediaManager();
        if (mediaManager == null) {
            return;
        }
        if (mediaManager.getRemoteVideoTrack() == null) {
            throw new IllegalStateException("not available remote video track.");
        }

        mediaManager.removeVideoSink(mediaManager.getRemoteVideoTrack(), videoSink);
    }

    /**
     * Ignored in any state other than COMPLETE.
     */
    public void setAudioEnabled(boolean enabled) {
        if (getState() == RemonState.COMPLETE)
            getMediaManager().setAudioEnabled(enabled);
    }

    /**
     * Needs a media manager. After the local change, the new flag is sent through configureStream
     * with null for the video flag.
     */
    public void setLocalAudioEnabled(boolean enabled) {
        getMediaManager().setLocalAudioEnabled(enabled);
        configureStream(enabled, null);
    }

    /**
     * Same flow as setLocalAudioEnabled, applied to the remote track.
     */
    public void setRemoteAudioEnabled(boolean enabled) {
        getMediaManager().setRemoteAudioEnabled(enabled);
        configureStream(enabled, null);
    }

    /**
     * Sends the video flag through configureStream with null for the audio flag; a media manager
     * is required.
     */
    public void setLocalVideoEnabled(boolean enabled) {
        getMediaManager().setLocalVideoEnabled(enabled);
        configureStream(null, enabled);
    }

    public void setRemoteVideoEnabled(boolean enabled) {
        getMediaManager().setRemoteVideoEnabled(enabled);
        configureStream(null, enabled);
    }

    /**
     * Does nothing without a socket client; with one it needs a channel, because it reads the
     * channel's id and type.
     */
    private void configureStream(Boolean hasAudio, Boolean hasVideo) {
        if (getWebSocketClient() != null) {
            getWebSocketClient().configureStream(hasAudio, hasVideo, getChannel().getId(), getChannel().getType());
        }
    }

    /**
     * Needs the socket client created after the init response.
     */
    public void sendMessage(String message) {
        getWebSocketClient().sendMessage(message);
    }

    /**
     * Sends to the given id instead of the default target.
     */
    public void sendMessage(String message, String id) {
        getWebSocketClient().sendMessage(message, id);
    }

    /**
     * Restart take capture when you want to take image capture from the created front cam or rear cam.
     */
    public void reTakeCapture() {
        // No effect before INIT builds the media manager or after close releases it.
        if (getMediaManager() != null) {
            getMediaManager().reTakeCapture();
        }
    }

    /**
     * @param level one of SIMULCAST_HIGH, SIMULCAST_MEDIUM, SIMULCAST_LOW
     */
    public void switchSimulcastLayer(String level) {
        // Casters are ignored. The level is recorded before the channel id check, so an empty id
        // (no channel yet, see getChannelId) or one over 100 characters still updates
        // currentSimulcastLevel without sending anything.
        if (config.isCaster) {
            Logger.d(TAG, "switchSimulcastLayer: ignore switching layer, not viewer");
            return;
        }
        Logger.d(TAG, "switchSimulcastLayer:" + level);
        currentSimulcastLevel = level;
        String channelId = getChannelId();
        if (channelId == null || channelId.length() <= 0 || channelId.length() > 100) {
            return;
        }
        if (getWebSocketClient() != null) {
            getWebSocketClient().simulcastChannelView(level, channelId, ChannelType.VIEWER);
        }
    }

    /**
     * Unlike switchSimulcastLayer, it leaves currentSimulcastLevel alone and lets a null channel
     * id through; only ids over 100 characters are dropped.
     */
    void simulcastRoom(String level, String channelId) {
        if (channelId != null && channelId.length() > 100) {
            return;
        }
        if (getWebSocketClient() != null) {
            getWebSocketClient().simulcastChannelView(level, channelId, ChannelType.VIEWER);
        }
    }

    /**
     * Callback used by sendKafkaLog to fill the event-specific fields after the common ones are
     * set.
     */
    public interface KafkaLogTransformer {
        void transform(KafkaLog kafkaLog);
    }

    /**
     * Works only in INIT with a media manager: it creates the capturer again and builds the local
     * stream from the shared factory, then returns true. In any other state, without a manager, or
     * when capturer creation fails (reported through onError), it returns false.
     */
    public boolean showLocalVideo() {
        Logger.d(TAG, "showLocalvideo: ");
        if (getState() != RemonState.INIT) {
            return false;
        } else if (getMediaManager() != null) {
            try {
                getMediaManager().createVideoCapturer();
            } catch (RemonException e) {
                onError(e);
                return false;
            }
            Logger.d(TAG, "showLocalvideo: capturer is created");
            getMediaManager().createLocalMediaStream(PeerConnectionManager.sPeerConnectionFactory);
            return true;
        } else {
            return false;
        }
    }

    public void switchCamera() {
        getMediaManager().switchCamera();
    }

    @Override
    protected void finalize() throws Throwable {
        if (mCallbackHandler != null) {
            mCallbackHandler = null;
        }
        super.finalize();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public int hashCode() {
        return mClientType.hashCode();
    }

    /**
     * Returns the live list, null before the init response.
     */
    @Override
    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public void setIceServers(List<IceServer> iceServers) {
        this.iceServers = iceServers;
    }

    /**
     * Reads the config's context, so a config must be set.
     */
    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(config.context);
    }

    public String getOs() {
        return "android";
    }

    public String getToken() {
        return getConfig().getToken();
    }

    public void setCloseType(CloseType closeType) {
        mCloseType = closeType;
    }

    public RestService getApi() {
        return RemonRestManager.Companion.getInstance().api;
    }

    public WebSocketClient getWebSocketClient() {
        return mWebSocketClient;
    }

    public void setWebSocketClient(WebSocketClient client) {
        mWebSocketClient = client;
    }

    public PeerConnectionManager getPeerConnectionManager() {
        return mPeerConnectionManager;
    }

    public MediaManager getMediaManager() {
        return mMediaManager;
    }

    public void setMediaManager(MediaManager manager) {
        mMediaManager = manager;
    }

    public void setPeerConnectionManager(PeerConnectionManager peerConnectionManager) {
        mPeerConnectionManager = peerConnectionManager;
    }

    @Override
    public Context getContext() {
        return config.context;
    }

    public RemonState getRemonState() {
        return mRemonState;
    }

    public RemonState getState() {
        return mRemonState;
    }

    /**
     * Notifies onStateChange only on a real change, so repeating the current state never reruns
     * its INIT, COMPLETE or CLOSE work.
     */
    public void setRemonState(RemonState remonState) {
        if (mRemonState != remonState) {
            mRemonState = remonState;
            onStateChange(remonState);
        }
    }

    public void setChannel(Channel channel) {
        mChannel = channel;
    }
    public CloseType getCloseType() {
        return mCloseType;
    }

    /**
     * Needs a channel; getChannelId returns an empty string instead when none is set.
     */
    public String getId() {
        return getChannel().getId();
    }

    public Channel getChannel() {
        return this.mChannel;
    }

    public String getIdentity() {
        return mIdentity.toString();
    }

    /**
     * True stops the video source and false restarts it; no effect without a media manager.
     */
    public void pauseLocalVideo(boolean flag) {
        if (getMediaManager() != null) {
            if (flag)
                getMediaManager().stopVideoSource();
            else
                getMediaManager().startVideoSource();
        }
    }

    @Deprecated
    public String getNetworkType() {
        return mNetworkType;
    }

    public String getCarrier() {
        return Env.getCarrier();
    }

    public String getDevice() {
        return Env.device;
    }

    public String getLocation() {
        return Env.getLocation();
    }

    public int getOsVersion() {
        return Env.osVersion;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public boolean isClosing() {
        return isClosing;
    }

    public Bitmap getLocalCapture() {
        return localCapture;
    }

    public StatObserver getStatObserver() {
        return mStatObserver;
    }

    public EglBase getEglBase() {
        return sRootEglBase;
    }

    public void setMicMute(boolean mute) {
        if (getMediaManager() != null)
            getMediaManager().setMicMute(mute);
    }

    public void setSpeakerPhone(String type) {
        config.speakerPhone = type;
    }

    public void setChangeAudioMode(boolean enable) {
        config.isChangeAudioMode = enable;
    }

    /**
     * Read in initPeerConnectionManager to pick the stream for the volume bounds, so it affects
     * that choice only when set before the state reaches INIT.
     */
    public void setAudioType(AudioType type) {
        config.audioType = type;
    }

    /**
     * volumeUp and volumeDown pass values from 0 to 2 here through calculateGainValue.
     */
    public void setAudioVolume(double volume) {
        if (getMediaManager() != null)
            getMediaManager().setVolume(volume);
    }

    public void setSpeakerphoneOn(boolean handsFree) {
        if (getMediaManager() != null)
            getMediaManager().setSpeakerphoneOn(handsFree);
    }

    public void setAecDumpFilePath(String path) {
        config.aecDumpFilePath = path;
    }

    public void setFileSizeLimitBytes(int value) {
        config.fileSizeLimitBytes = value;
    }

    public String getNetworkTypeForInit() {
        return NetworkUtil.getNetworkTypeForInit(config.context);
    }


    public void setUseHwAcc(boolean flag) {
        config.videoCodecHwAcceleration = flag;
    }

    public void setLocalCapture(Bitmap capture) {
        localCapture = capture;
    }

    public void setMaster(boolean flag) {
        isMaster = flag;
    }

    /**
     * Replaces the config without the DataSender initialisation that initRemon performs;
     * initRemon(null) then reuses this config.
     */
    public void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Writes into the current config, so one must already be set.
     */
    public void setContext(Context context) {
        this.config.context = context;
    }

    /**
     * initRemon rejects a null key or one shorter than 3 characters with 4101.
     */
    public void setKey(String key) {
        this.config.key = key;
    }

    /**
     * initRemon rejects a null service id or one shorter than 2 characters with 4101.
     */
    public void setServiceId(String serviceId) {
        this.config.serviceId = serviceId;
    }

    /**
     * Initialised at INIT for video calls; closeRemonClient releases it and removes it from the
     * config.
     */
    public void setLocalView(SurfaceViewRenderer localView) {
        config.localView = localView;
    }

    public void setRemoteView(SurfaceViewRenderer remoteView) {
        config.remoteView = remoteView;
    }

    /**
     * Controls whether initPeerConnectionManager sets up the views and whether onStatReport may
     * step the simulcast layer down.
     */
    public void setVideoCall(boolean isVideoCall) {
        config.videoCall = isVideoCall;
    }

    public void setVideoWidth(int width) {
        config.videoWidth = width;
    }

    public void setVideoHeight(int height) {
        config.videoHeight = height;
    }

    public void setVideoFps(int fps) {
        config.videoFps = fps;
    }

    public void setSaveInputAudioToFile(boolean audioToFile) {
        config.saveInputAudioToFile = audioToFile;
    }

    public void setVideoCodec(String codecName) {
        config.videoCodec = codecName;
    }

    public void setFirstAudioBitrate(int audioBitrate) {
        config.audioStartBitrate = audioBitrate;
    }

    public void setFirstVideoBitrate(int videoBitrate) {
        config.videoStartBitrate = videoBitrate;
    }

    public void setDebugMode(boolean flag) {
        config.debugMode = flag;
    }

    public void setLogLevel(int level) {
        config.logLevel = level;
    }

    public void setLogFilePath(String path) {
        config.logFilePath = path;
    }

    public void setUseExternalCapturer(boolean useExternal) {
        config.useExternalCapturer = useExternal;
    }

    public void setFirstFrontFacing(boolean front) {
        config.isFirstFrontFacing = front;
    }

    /**
     * Runs on the main thread at INIT, after the managers are built and before the user's onInit.
     */
    void onRemonStateInitCallback(RemonClientData.OnRemonStateInitCallback onStateInitCallback) {
        stateInitCallback = onStateInitCallback;
    }

    public void onFetch(RemonClientData.OnFetchCallback onFetchCallback) {
        onFetch = onFetchCallback;
    }

    public void onInit(RemonClientData.OnInitCallback onInitCallback) {
        onInit = onInitCallback;
    }

    public void onSwitchCameraDone(RemonClientData.OnSwitchCameraCallback onSwitchCameraCallback) {
        onSwitchCameraDone = onSwitchCameraCallback;
    }

    public void onComplete(RemonClientData.OnCompleteCallback onCompleteCallback) {
        onComplete = onCompleteCallback;
    }

    public void onStat(RemonClientData.OnStatCallback onStatCallback) {
        onStat = onStatCallback;
    }

    /**
     * Stores the user callback that onError(RemonException) posts to the main thread.
     */
    public void onError(RemonClientData.OnErrorCallback onErrorCallback) {
        onError = onErrorCallback;
    }

    public List<FractionLost> getAudioFractionLost() {
        return mAudioFractionLost;
    }

    public void setAudioFractionLost(List<FractionLost> mAudioFractionLost) {
        this.mAudioFractionLost = mAudioFractionLost;
    }

    public List<FractionLost> getVideoFractionLost() {
        return mVideoFractionLost;
    }

    public void setVideoFractionLost(List<FractionLost> mVideoFractionLost) {
        this.mVideoFractionLost = mVideoFractionLost;
    }

    public void setPresdp(SessionDescription sdp) {
        this.mSessionDescription = sdp;
    }

    public void setTvStatView(TextView view) {
        this.tvStatView = view;
    }

    public void setStatObserver(StatObserver observer) {
        this.mStatObserver = observer;
    }

    public void setInitComplete(boolean complete) {
        this.isInitComplete = complete;
    }

    public void setClosing(boolean closing) {
        this.isClosing = closing;
    }

    public boolean isInitComplete() {
        return this.isInitComplete;
    }

    public SessionDescription getPresdp() {
        return this.mSessionDescription;
    }

    /**
     * Enabling needs an Activity context; otherwise only a warning is logged. The overlay has a
     * fully transparent background and orange 13sp text, and onStatReport supplies its text.
     */
    public void enableStatView(boolean enable, RelativeLayout layout) {
        if (enable) {
            if (config.context instanceof Activity) {
                tvStatView = new TextView(config.context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvStatView.setLayoutParams(params);
                tvStatView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                tvStatView.setPadding(20, 10, 10, 10);
                tvStatView.setTextColor(Color.parseColor("#FF7200"));
                tvStatView.setTextSize(13);
                layout.addView(tvStatView);

            } else {
                Logger.w(TAG, "setted context is not Activity, it's not possible to enable stat view.");
            }
        } else {
            if (tvStatView != null) {
                layout.removeView(tvStatView);
            }
        }
    }


    @Deprecated
    public void setNetworkType(String type) {
        this.mNetworkType = type;
    }

    /**
     * Returns an empty string when no channel is set, which switchSimulcastLayer treats as no
     * channel.
     */
    public String getChannelId() {
        if (getChannel() != null) {
            return getChannel().getId();
        } else {
            return "";
        }
    }

    /**
     * Returns the static capturer only while this instance has a media manager.
     */
    public VideoCapturer getCapturer() {
        if (getMediaManager() != null)
            return MediaManager.getCapturer();
        else
            return null;
    }

    /**
     * Needs the stat observer, which exists only between initRemon and closeRemonClient.
     */
    public int getHealth() {
        return getStatObserver().getReportData().getHealthRating().getLevel();
    }
}
