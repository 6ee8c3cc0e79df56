// Stand-in for the navigation SDK's GL map view: there is no map engine, only the type.
package com.baidu.nplatform.comapi.map;

public class MapGLSurfaceView {
}
