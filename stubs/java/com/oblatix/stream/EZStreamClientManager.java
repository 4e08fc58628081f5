// Stand-in for the camera SDK (stream client): the stream source a media player is built on; no streams here.
package com.oblatix.stream;

public class EZStreamClientManager {
}
