/*
 * Declares a Closeable reader of HTTP/2 frames. readConnectionPreface takes no handler. nextFrame
 * takes a Handler2 and reports each frame it reads through one of that handler's callbacks, one
 * callback for each frame kind.
 */
package net.lorralin;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface Http2Reader extends Closeable {

    /**
     * Because this method takes no handler, nothing it reads reaches Handler2, and any failure
     * shows up only as an IOException.
     */
    void readConnectionPreface() throws IOException;

    /**
     * 读取下一帧并回调给handler，返回是否读到了帧
     */
    boolean nextFrame(Handler2 handler) throws IOException;

    /**
     * Only data and pushPromise may throw IOException, so the other callbacks cannot pass a
     * checked exception back to nextFrame. data receives the payload as a source object together
     * with its length, not as a byte array.
     */
    interface Handler2 {
        /**
         * 处理传入的数据
         */
        void data(boolean inFinished, int streamId, okio.h_2 source, int length) throws IOException;

        /**
         * 收到头部块时调用。
         */
        void headers(boolean inFinished, boolean hasPriority,
                     int streamId, int streamDependency, List<Header> headerBlock,
                     HeadersMode headersMode);

        /**
         * 指定流的重置。
         */
        void rstStream(int streamId, ErrorCode errorCode);

        /**
         * 通信与此对等点的设置。如果clearPrevious为true，应忘记之前的设置。
         */
        void settings(boolean clearPrevious, Settings2 settings);

        /**
         * PUSH_PROMISE帧的回调.
         */
        void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders)
                throws IOException;

        /**
         * 收到PING帧时调用.
         */
        void ping(boolean ack, int payload1, int payload2);

        /**
         * 指示发送方已关闭连接。
         */
        void goAway(int lastGoodStreamId, ErrorCode errorCode, okio.i_2 debugData);

        /**
         * 指示流的窗口增加了{@code windowSizeIncrement}字节。
         */
        void windowUpdate(int streamId, long windowSizeIncrement);

        /**
         * Called when reading a PRIORITY frame.
         */
        void priority(int streamId, int streamDependency, int weight, boolean exclusive);

        /**
         * 在读取ALTERNATE_SERVICE帧时调用。
         */
        void alternateService(int streamId, String origin, okio.i_2 protocol, String host, int port,
                              long maxAge);

        /**
         * Called when the peer acknowledges the settings.
         */
        void ackSettings();
    }
}
