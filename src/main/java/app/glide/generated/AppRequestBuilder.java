/*
 * Empty final TransitionOptions subtype, self-typed so that chained option calls keep returning
 * this type.
 */
package app.glide.generated;

import com.bumptech.glide.TransitionOptions;

public final class AppRequestBuilder<TranscodeType> extends TransitionOptions<AppRequestBuilder<TranscodeType>, TranscodeType> {}
