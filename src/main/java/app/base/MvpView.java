package app.base;

/**
 * 当使用MVP的时候，作为View的Activity或Fragment需要实现该接口。<br/>
 * 这里只是一个标记，代表被标记的类为View层的接口
 *
 */
public interface MvpView {

}
