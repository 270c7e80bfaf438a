// Plain stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming, not served; a camera
// and RTMP push engine). It lets the app's host-live code run: no camera is opened and nothing is sent.
// The profile only keeps what it is given; the publish URL must parse as a URI.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    public enum H264Profile {HIGH}

    public enum BitrateAdjustMode {Auto}

    public enum EncoderRCModes {QUALITY_PRIORITY}

    public enum ENCODING_ORIENTATION {LAND, PORT}

    public static class VideoProfile {
        public final int fps, bitrate, maxKeyFrameInterval;
        public final H264Profile profile;

        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile profile) {
            this.fps = fps;
            this.bitrate = bitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.profile = profile;
        }
    }

    public static class AudioProfile {
    }

    public static class AVProfile {
        public final VideoProfile video;
        public final AudioProfile audio;

        public AVProfile(VideoProfile video, AudioProfile audio) {
            this.video = video;
            this.audio = audio;
        }
    }

    public static class StreamStatus {
    }

    /**
     * Each setter only stores its value, and nothing reads these fields back: there are no
     * getters, and the stub MediaStreamingManager ignores the profile in prepare and
     * setStreamingProfile. Bitrate, size level, orientation and publish URL therefore change
     * nothing here, whereas the real engine encodes and publishes by them.
     */
    private int audioQuality, encodingSizeLevel, minBitrate, maxBitrate;
    private AVProfile avProfile;
    private BitrateAdjustMode bitrateAdjustMode;
    private EncoderRCModes encoderRCMode;
    private URI publishUrl;
    private ENCODING_ORIENTATION encodingOrientation = ENCODING_ORIENTATION.PORT;

    public StreamingProfile setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
        return this;
    }

    public StreamingProfile setAVProfile(AVProfile avProfile) {
        this.avProfile = avProfile;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        this.encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int minBitrate, int maxBitrate) {
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        this.bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        this.encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (url == null) {
            throw new URISyntaxException("null", "no publish url");
        }
        this.publishUrl = new URI(url);
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        this.encodingOrientation = orientation;
        return this;
    }
}
