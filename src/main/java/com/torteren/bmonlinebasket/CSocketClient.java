package com.torteren.bmonlinebasket;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Plain TCP client that reports connection state and each received line to one listener. run()
 * blocks until the read loop ends, so it has to run on a worker thread.
 */
public class CSocketClient {
    private final String m_strAddress;
    private final int m_iIPPort;
    private PrintWriter mBufferOut;
    //interface to send call back to ui
    private OnMessageReceived mMessageListener = null;
    // last message received
    private String mServerMessage;
    private boolean mRun = false;
    private Object syncToken;

    /**
     * Constructor of the class. OnMessagedReceived listens for the messages received from server
     */
    public CSocketClient(String str_address, int i_IPPort, OnMessageReceived listener) {
        Log.i("TcpClient::TcpClient", str_address);
        m_strAddress = str_address;
        m_iIPPort = i_IPPort;
        Log.i("TcpClient::TcpClient", String.valueOf(m_iIPPort));
        mMessageListener = listener;
    }

    /**
     * Sends the message entered by client to the server
     */
    public void sendMessage(String message) {
        Log.i("TcpClient::sendMessage", message);
        try {
            // checkError() flushes and stays true once the stream has failed. After that, and
            // before run() has opened the socket or after stopClient(), messages are dropped
            // without notice.
            if (mBufferOut != null && !mBufferOut.checkError()) {
                Log.i("sendMessage-1", message);
                // print() appends no line terminator, so the caller supplies any delimiter the
                // other side expects.
                mBufferOut.print(message);
                mBufferOut.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close the connection and release the members
     */
    public void stopClient() {
        Log.i("TCP", "stopClient");
        // Clearing the flag ends the read loop only after the pending readLine() returns. Closing
        // the writer closes the socket, which ends that read with an exception; with the listener
        // cleared, that error is not reported.
        mRun = false;
        if (mBufferOut != null) {
            mBufferOut.flush();
            mBufferOut.close();
        }
        mMessageListener = null;
        mBufferOut = null;
        mServerMessage = null;
    }

    public void run() {
        mRun = true;

        try {
            // Waits at most 2000 ms. If the host does not answer, no socket is opened and the
            // listener gets code 0.
            boolean b_ok = InetAddress.getByName(m_strAddress).isReachable(2000);

            if (b_ok) {
                InetAddress serverAddr = InetAddress.getByName(m_strAddress);

                Log.e("TCP Client", "C: Connecting...");
                //create a socket to make the connection with the server
                Socket socket = new Socket(serverAddr, m_iIPPort);

                try {

                    //sends the message to the server
                    mBufferOut = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);

                    //receives the message which the server sends back
                    BufferedReader bufferIn = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                    // Code 1 is sent after both streams exist, so sendMessage() called from this
                    // callback already has a writer.
                    mMessageListener.messageReceived(1, "ConnectOK");

                    Thread.sleep(1000);

                    //in this while the client listens for the messages sent by the server
                    while (mRun) {
                        // readLine() returns null at end of stream, when the server has closed
                        // the connection; that is reported as an error.
                        String message = bufferIn.readLine();
                        mServerMessage = message;

                        if (message != null) {
                            notifyListener(2, message);
                        } else {
                            throw new IOException("Connection closed by the server");
                        }
                    }

                    Log.i("RESPONSE FROM SERVER", "S: Received Message: '" + mServerMessage + "'");

                } catch (Exception e) {

                    notifyListener(0, "Error");
                    Log.i("TCP", "S: Error", e);
                } finally {
                    //the socket must be closed. It is not possible to reconnect to this socket
                    // after it is closed, which means a new socket instance has to be created.
                    socket.close();
                }
            } else {
                notifyListener(0, "Error");
            }

        } catch (Exception e) {
            notifyListener(0, "Error");
            Log.i("TCP", "C: Error", e);
        }
    }

    /**
     * The field is copied to a local because stopClient() may null it from another thread between
     * the check and the call. A stopped client reports nothing.
     */
    private void notifyListener(int i, String message) {
        OnMessageReceived listener = mMessageListener;
        if (listener != null) {
            listener.messageReceived(i, message);
        }
    }

    //Callback for the connection state (0 error, 1 connected) and for received lines (2)
    public interface OnMessageReceived {
        void messageReceived(int i, String message);
    }
}
