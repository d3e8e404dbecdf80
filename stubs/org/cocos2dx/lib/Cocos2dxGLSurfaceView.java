// Stand-in for the cocos2d-x engine's GL view: only the renderer field that this project reads.
package org.cocos2dx.lib;

public class Cocos2dxGLSurfaceView
{
	public static Cocos2dxRenderer mCocos2dxRenderer;
}
