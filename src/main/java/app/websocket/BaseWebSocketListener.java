package app.websocket;

import drafts.Draft;
import framing.Frame;
import framing.PingFrame;
import handshake.ClientHandshake;
import handshake.Handshake;
import handshake.ServerHandshake;
import handshake.ServerHandshakeBuilder;
import handshake.ServerHandshakeImpl;

import com.mixpanel.android.java_websocket.exceptions.InvalidDataException;
import com.mixpanel.android.java_websocket.exceptions.InvalidHandshakeException;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

/**
 * Supplies default ping, pong, handshake and Flash policy handling; subclasses implement the
 * message, lifecycle, write and address callbacks.
 */
public abstract class BaseWebSocketListener implements WebSocketListener {

	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public abstract void onWebsocketMessage( WebSocket conn, String message );
	
	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public abstract void onWebsocketMessage( WebSocket conn, ByteBuffer blob );

	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public abstract void onWebsocketOpen( WebSocket conn, Handshake handshake );

	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public abstract void onWebsocketClose( WebSocket conn, int code, String reason, boolean remote );
	
	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public abstract void onWebsocketCloseInitiated( WebSocket conn, int code, String reason );

	@Override
	public abstract void onWebsocketClosing( WebSocket conn, int code, String reason, boolean remote );

	@Override
	public abstract void onWebsocketError( WebSocket conn, Exception ex );
	
	/**
	 *       @how : 상속 메서드 ( 오버라이드 )
	 */
	@Override
	public abstract void onWriteDemand( WebSocket conn );

	/**
	 *       @how : 핑을 받으면 같은 내용의 프레임을 PONG으로 바꿔 응답합니다.
	 */
	@Override
	public void onWebsocketPing( WebSocket conn, Frame f ) {
		// The pong carries the ping's payload, since the WebSocket protocol requires a pong to
		// echo the ping's data.
		PingFrame resp = new PingFrame( f );
		resp.setOptcode( Frame.Opcode.PONG );
		conn.sendFrame( resp );
	}

	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public void onWebsocketPong( WebSocket conn, Frame f ) {
		//no reaction needed
	}

	/**
	 *       @how : 로컬 포트에 대한 cross-domain 정책 XML을 반환합니다. 소켓이 바인딩되지 않았으면 예외를 던집니다.
	 */
	@Override
	public String getFlashPolicy( WebSocket conn ) throws InvalidDataException {
		// The reply names this socket's port, so an unbound socket with a null address cannot be
		// answered.
		InetSocketAddress adr = conn.getLocalSocketAddress();
		if (adr == null ){
			throw  new InvalidHandshakeException( "socket not bound" );
		}
		// 90 is only the initial capacity; the buffer grows if the text is longer.
		StringBuffer sb = new StringBuffer(90);
		sb.append("<cross-domain-policy><allow-access-from domain=\"*\" to-ports=\"");
		sb.append(adr.getPort());
		// The trailing NUL character ends the policy reply.
		sb.append("\" /></cross-domain-policy>\0");
		return sb.toString();
	}

	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer( WebSocket conn, Draft draft, ClientHandshake request ) throws InvalidDataException {
		// Accepts every client handshake without looking at the request; override to inspect or
		// reject it.
		return new ServerHandshakeImpl();
	}
	
	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public void onWebsocketHandshakeReceivedAsClient( WebSocket conn, ClientHandshake request, ServerHandshake response ) throws InvalidDataException {
		//nothing to do here
	}

	/**
	 *       @how : 상속 메서드
	 */
	@Override
	public void onWebsocketHandshakeSentAsClient( WebSocket conn, ClientHandshake request ) throws InvalidDataException {
		//nothing to do here
	}

	/**
	 *       @how : 상속 메서드 ( 오버라이드 )
	 */
	@Override
	public void onWebsocketMessageFragment( WebSocket conn, Frame frame ) {
		// not needed
	}

	@Override
	public abstract InetSocketAddress getLocalSocketAddress( WebSocket conn );

	@Override
	public abstract InetSocketAddress getRemoteSocketAddress( WebSocket conn );
}
