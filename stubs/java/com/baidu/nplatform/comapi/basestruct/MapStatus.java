// Stand-in for the navigation SDK's map status: centre (Mercator metres), rotation, overlooking and offsets.
package com.baidu.nplatform.comapi.basestruct;

public class MapStatus {

	public int _CenterPtX;
	public int _CenterPtY;
	public int _Rotation;
	public int _Overlooking;
	public int _Xoffset;
	public int _Yoffset;
}
