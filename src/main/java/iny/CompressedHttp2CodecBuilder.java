/*
 * Builds an HTTP/2 frame codec that compresses data it writes and decompresses data it reads
 * before the codec's own frame handling sees it.
 */
package iny;

import io.netty.handler.codec.http2.CompressorHttp2ConnectionEncoder;
import io.netty.handler.codec.http2.DelegatingDecompressorFrameListener;
import io.netty.handler.codec.http2.Http2ConnectionDecoder;
import io.netty.handler.codec.http2.Http2ConnectionEncoder;
import io.netty.handler.codec.http2.Http2FrameCodec;
import io.netty.handler.codec.http2.Http2FrameCodecBuilder;
import io.netty.handler.codec.http2.Http2Settings;

public final class CompressedHttp2CodecBuilder extends Http2FrameCodecBuilder {

  // Compresses outgoing data and installs a listener that decompresses incoming data.
  @Override
  protected Http2FrameCodec build(
      Http2ConnectionDecoder decoder,
      Http2ConnectionEncoder encoder,
      Http2Settings initialSettings
  ) {
    var compressEncoder = new CompressorHttp2ConnectionEncoder(encoder);
    // The codec receives the compressing wrapper instead of the plain encoder, so every frame it
    // writes passes through compression.
    var codec = super.build(decoder, compressEncoder, initialSettings);
    // This runs after super.build so it wraps whatever listener the decoder holds once the codec
    // exists, handing that listener decompressed data.
    decoder.frameListener(new DelegatingDecompressorFrameListener(
        decoder.connection(),
        decoder.frameListener()
    ));
    return codec;
  }

}
