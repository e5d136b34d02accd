package com.google.android.m4b.maps.render;

import com.google.android.m4b.maps.buffer.TexCoordBuffer;
import com.google.android.m4b.maps.buffer.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the map renderer's GL state wrapper (the GL context, its shared quads, textures and
 * shader programs, and the state switches the overlays ask for). It hands out the GL it was given
 * and keeps the state switches as flags; nothing is drawn.
 */
public class MapView {
  private final GL10 gl;
  private final TextureCache textureCache = new TextureCache(this);
  private final Shaders shaders = new Shaders();
  private int stateDepth;

  /** The screen quad and the unit quad with its texture coordinates. */
  public final VertexBuffer screenQuad = new VertexBuffer(4);
  public final VertexBuffer quadVertices = new VertexBuffer(4);
  public final TexCoordBuffer quadTexCoords = new TexCoordBuffer(4, true);
  /** The texture coordinate array that strips of text bind into. */
  public final TexCoordBuffer textureCoords = new TexCoordBuffer(4, true);
  public final ShaderProgram outlineProgram = new ShaderProgram();
  public final ShaderProgram screenQuadProgram = new ShaderProgram();
  public final ObjectCache overlayTexture = new ObjectCache(this);
  /** Scratch screen point for projections. */
  public final float[] screenPoint = new float[2];

  public boolean depthTest;
  public boolean blend;
  public boolean texturing;
  public boolean vertexColors;
  public boolean polygonOffset;
  /** Set to false to refuse texture uploads, as a renderer out of its frame budget does. */
  public boolean textureBudget = true;

  public MapView(GL10 gl) {
    this.gl = gl;
  }

  public GL10 getGL() {
    return gl;
  }

  public void prepareDraw() {
    texturing = true;
    blend = true;
  }

  public void pushState() {
    stateDepth++;
  }

  public void popState() {
    stateDepth--;
  }

  public void enableDepthTest() {
    depthTest = true;
  }

  public void disableDepthTest() {
    depthTest = false;
  }

  public void enablePolygonOffset() {
    polygonOffset = true;
  }

  public void enableBlend() {
    blend = true;
  }

  public void enableTexturing() {
    texturing = true;
  }

  public void disableTexturing() {
    texturing = false;
  }

  public void enableVertexColors() {
    vertexColors = true;
  }

  public void pushOrthoMatrices() {
    pushState();
  }

  public void popOrthoMatrices() {
    popState();
  }

  public void bindScreenQuadVertices() {
    screenQuad.bind(this);
  }

  /**
   * State queries and presets the tile renderer names: the stand-in has no stencil planes, so the
   * stacked symbol passes are off, and the presets change nothing.
   */
  public int G() {
    return 0;
  }

  public boolean H() {
    return false;
  }

  public boolean F() {
    return false;
  }

  public void n() {
  }

  public void o() {
  }

  /**
   * The stencil presets the indoor layer's underground stencil pass names; with no stencil planes
   * they change nothing.
   */
  public void v() {
  }

  public void w() {
  }

  public TextureCache getTextureCache() {
    return textureCache;
  }

  public Shaders getShaders() {
    return shaders;
  }

  /** Asks for the given amount of texture upload this frame. */
  public boolean reserveTextureBudget(int bytes) {
    return textureBudget;
  }

  /**
   * Stand-in for the renderer's texture table: one texture for each id.
   */
  public static final class TextureCache {
    private final MapView view;
    private final java.util.Map<Integer, ObjectCache> textures =
        new java.util.HashMap<Integer, ObjectCache>();

    TextureCache(MapView view) {
      this.view = view;
    }

    public ObjectCache get(int id) {
      ObjectCache texture = textures.get(id);
      if (texture == null) {
        texture = new ObjectCache(view);
        textures.put(id, texture);
      }
      return texture;
    }
  }

  /**
   * Stand-in for the renderer's shader table.
   */
  public static final class Shaders {
    private final java.util.Map<Integer, ShaderProgram> programs =
        new java.util.HashMap<Integer, ShaderProgram>();

    public ShaderProgram getProgram(int id) {
      ShaderProgram program = programs.get(id);
      if (program == null) {
        program = new ShaderProgram();
        programs.put(id, program);
      }
      return program;
    }
  }

  /**
   * Stand-in for a GL shader program; use only counts.
   */
  public static final class ShaderProgram {
    public int uses;

    public void use(GL10 gl) {
      uses++;
    }
  }
}
