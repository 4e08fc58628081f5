// Stand-in for MVPArms (me.jessyan:arms) ImageLoader: injected into presenters, never called by the app.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
