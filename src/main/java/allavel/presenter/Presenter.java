package allavel.presenter;

/**
 * 页面 Presenter，随 Activity 生命周期回调
 */
public interface Presenter {

    void create();

    void start();

    void resume();

    void pause();

    void stop();

    void destroy();
}
