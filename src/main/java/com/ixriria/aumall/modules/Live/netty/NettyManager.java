/*
 * Keeps one shared Netty client that connects to a live room's chat server, logs in and sends
 * packets. The private constructor builds the event loop group, bootstrap and pipeline once per
 * instance. linkToNetty connects, stores the channel, hands it to the nested Callback and writes a
 * login packet. If the connection fails, it tears this instance down and schedules a new attempt 3
 * seconds later on a fresh instance. reset closes the channel, shuts down the group and clears the
 * singleton so the next getInstance builds a new manager. sendMsg writes only through a channel
 * stored by a successful connect.
 */
package com.ixriria.aumall.modules.Live.netty;

import android.text.TextUtils;

import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.netty.codec.Spliter;
import com.ixriria.aumall.modules.Live.netty.handler.HandlerFactory;
import com.ixriria.aumall.modules.Live.netty.request.LoginRequestBasePacket;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.SPUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleStateHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NettyManager {

    /**
     * Owned by this instance and shut down in reset; after that this manager can no longer
     * connect, so callers must fetch a new one through getInstance.
     */
    private NioEventLoopGroup mGroup = null;
    private Bootstrap mBootstrap = null;
    /**
     * Cleared by reset, which makes the next getInstance create a new manager with its own group
     * and bootstrap.
     */
    private static NettyManager instance = null;
    /**
     * Static so that a retry scheduled by one manager can be cancelled by reset on the next
     * manager, which is the one the retry creates.
     */
    private static Disposable sRetryDisposable = null;
    /**
     * Set only when a connect succeeds; while it is null, sendMsg drops packets without calling
     * its callback.
     */
    private SocketChannel mSocketChannel = null;
    /**
     * Recorded before the connect result is known, so it holds the last requested room even when
     * connecting failed.
     */
    private int liveId;

    public static NettyManager getInstance(){
        if (instance == null){
            synchronized (NettyManager.class){
                if (instance == null){
                    instance = new NettyManager();
                }
            }
        }

        return instance;
    }

    /**
     * The fields always start null here, so this block runs on every construction.
     */
    private NettyManager(){
        if (mBootstrap == null){
            mGroup = new NioEventLoopGroup();

            mBootstrap = new Bootstrap();
            mBootstrap.channel(NioSocketChannel.class)
                    .group(mGroup)
                    .option(ChannelOption.SO_KEEPALIVE,true)
                    .option(ChannelOption.TCP_NODELAY,true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel channel) {
                            // Inbound bytes pass through the handlers in the order they are added.
                            // Spliter must come first so the decoder only sees whole frames.
                            // IdleStateHandler fires an all-idle event after 3 seconds with no
                            // read or write, and the handlers added after it receive that event.
                            // The encoder acts on packets written to the channel.
                            ChannelPipeline pipeline = channel.pipeline();
                            pipeline.addLast(new Spliter());
                            pipeline.addLast(new IdleStateHandler(0, 0, 3, TimeUnit.SECONDS));
                            pipeline.addLast(HandlerFactory.createDecoder());
                            pipeline.addLast(HandlerFactory.createEncoder());
                            pipeline.addLast(HandlerFactory.createHeartBeatHandler());
                            pipeline.addLast(HandlerFactory.createBaseHandler());
                        }
                    });
        }
    }

    /**
     * Integer.parseInt throws for a non-numeric port before any connection starts. The listener
     * runs on the event loop thread, not the caller's.
     */
    public void linkToNetty(LivingRoomModel model, Callback callback) {
        liveId = model.getLiveId();
            mBootstrap.connect(model.getChatServiceUrl(), Integer.parseInt(model.getChatServicePort()))
                    .addListener((ChannelFutureListener) future -> {
                        if (future.isSuccess()) {
                            mSocketChannel = (SocketChannel) future.channel();
                            // The caller gets the channel before the login packet is written.
                            if (callback != null)
                                callback.onSuccess(mSocketChannel);

                            LoginRequestBasePacket requestPacket = new LoginRequestBasePacket();
                            requestPacket.setLiveId("" + model.getLiveId());
                            // If no userName is stored, the stored userId is sent as the name as
                            // well.
                            String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
                            if (TextUtils.isEmpty(userName))
                                userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
                            requestPacket.setUserName(userName);
                            requestPacket.setUserId(SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId"));
                            requestPacket.setMemberType(model.getSelfMemberTypePrefix());

                            // Copied into an effectively final local so the write listener lambda
                            // can log it.
                            String finalUserName = userName;
                            mSocketChannel.writeAndFlush(requestPacket).addListener((ChannelFutureListener) writeFuture -> {
                                        if (writeFuture.isSuccess()){
                                            Logger.d(finalUserName + " 直播登录成功");
                                        }else{
                                            Logger.e(finalUserName + "直播登录失败");
                                        }
                                    });
                        } else if (instance == this) {
                            // A retry runs only while this object is still the singleton, so a
                            // manager that was already reset does not reconnect. reset then clears
                            // the singleton, and the timer's getInstance() builds a fresh manager,
                            // because this one's group is shut down. For example, a failure at 0 s
                            // leads to a new attempt at about 3 s, and the cycle repeats on each
                            // failure.
                            reset();
                            // The subscription is kept in the static field so a later reset can
                            // cancel the pending reconnect.
                            sRetryDisposable = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {getInstance().linkToNetty(model,callback);});
                        }
                    });
    }

    /**
     * Steps run in this order: cancel the pending retry, close the channel, shut down the group,
     * then clear the fields and the singleton. After this, the object must not be reused; call
     * getInstance again.
     */
    public void reset() {
        if (sRetryDisposable != null){
            sRetryDisposable.dispose();
            sRetryDisposable = null;
        }
        if (mSocketChannel != null){
            if(mSocketChannel.isOpen()){
                mSocketChannel.close();
            }
            mSocketChannel = null;
        }
        mGroup.shutdownGracefully();

        mGroup = null;
        mBootstrap = null;
        instance = null;

    }

    /**
     * The callback receives code 200 when the write succeeds and 201 when it fails. Nothing is
     * called when there is no channel yet.
     */
    public void sendMsg(Object requestPacket, com.ixriria.aumall.modules.Live.netty.Callback<Void> callback) {

        if (mSocketChannel == null)
            return;

        mSocketChannel.writeAndFlush(requestPacket).addListener((ChannelFutureListener) future -> {
            if (callback == null)
                return;
            if (future.isSuccess()){
                callback.onEvent(200,"发送成功",null);
            }else {
                callback.onEvent(201,"发送失败",null);
            }
        });
    }


    public int getLiveId() {
        return liveId;
    }

    /**
     * This nested Callback hides the package-level Callback inside this class, which is why
     * sendMsg names the other one by its full name.
     */
    public interface  Callback{
        void onSuccess(SocketChannel socketChannel);
    }
}
