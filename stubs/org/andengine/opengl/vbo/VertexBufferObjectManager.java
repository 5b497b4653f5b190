// Stand-in for AndEngine's VertexBufferObjectManager (only passed along; there are no GL buffers).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
