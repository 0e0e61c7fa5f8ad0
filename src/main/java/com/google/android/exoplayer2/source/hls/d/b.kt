package com.google.android.exoplayer2.source.hls.d

/**
 * The obfuscated name of an HLS loader whose posted Runnable goes on preparing; the real class is
 * package-private, so this names the public SequenceableLoader it implements.
 */
typealias b = com.google.android.exoplayer2.source.SequenceableLoader
