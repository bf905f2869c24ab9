/*
 * Binder IPC contract for a download task object. The interface lists fourteen remote calls; Stub
 * is the service side, which decodes incoming transactions and dispatches them to the abstract
 * methods. Stub.Proxy is the client side, which encodes calls into Parcels. asInterface picks
 * between the two: it returns the local object in the same process and wraps the binder in a Proxy
 * otherwise. Each call has a fixed transaction code from 1 to 14. Proxy and onTransact must agree
 * on the code, argument order and reply layout of every method, or each side misreads the other's
 * data.
 */
package app.download.aidl;

import app.ipc.TaskCacheAidl;
import app.ipc.TaskConfigAidl;
import app.ipc.TaskControlAidl;
import app.ipc.TaskDetailAidl;
import app.ipc.TaskItemAidl;
import app.ipc.TaskListAidl;
import app.ipc.TaskLoggerAidl;
import app.ipc.TaskMonitorAidl;
import app.ipc.TaskQueueAidl;
import app.ipc.TaskStatsAidl;
import app.ipc.TaskStoreAidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadTaskAidl extends IInterface {
    /**
     * Extended by the service-side implementation, which supplies the fourteen methods; Binder
     * hands every incoming call to onTransact.
     */
    abstract class Stub extends Binder
            implements DownloadTaskAidl {
        /**
         * Registers this object under the descriptor string, so queryLocalInterface in asInterface
         * can find it when caller and service share a process.
         */
        public Stub() {
            attachInterface(this, "com.ss.android.socialbase.downloader.model.DownloadAidlTask");
        }

        public static class Proxy implements DownloadTaskAidl {
            /**
             * Binder of the remote Stub; every call goes through it, and asBinder returns it
             * unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            /**
             * Code 1. The reply carries an int marker before the object: non-zero means a
             * DownloadInfo follows and is rebuilt with its CREATOR, zero means the service
             * returned null. Example: the service returns null, onTransact writes 0, and this
             * method returns null without reading further.
             */
            public DownloadInfo getTaskInfo() throws RemoteException {
                // Both Parcels come from a pool and are recycled in finally, so they go back even
                // when transact or readException throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                DownloadInfo _result;
                try {
                    // Must be written first, because the stub's enforceInterface reads and checks
                    // this token before any argument.
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // Flag 0 makes this a two-way call that waits for the reply; code 1 selects
                    // the getTaskInfo branch in onTransact.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service side wrote instead of writeNoException;
                    // otherwise it consumes the no-exception header so the result can be read.
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = DownloadInfo.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 2. The reply holds a binder reference that TaskDetailAidl.Stub.asInterface
             * turns back into a typed interface; when the service returns null, a null binder is
             * sent.
             */
            public TaskDetailAidl getTaskDetail() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskDetailAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    _result = TaskDetailAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 3, the only call here that returns a plain int; the value is whatever the
             * service's getTaskState returned for taskId.
             */
            public int getTaskState(int taskId) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // The argument follows the interface token, and onTransact reads it back from
                    // the same position with readInt.
                    data.writeInt(taskId);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 4. segmentIndex is written before taskIndex, and onTransact reads them in that
             * order, so changing the order on one side alone swaps the indices. Example:
             * getSubTask(2, 5) sends 2 then 5, and the service receives getSubTask(2, 5).
             */
            public TaskItemAidl getSubTask(int segmentIndex, int taskIndex) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskItemAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    data.writeInt(segmentIndex);
                    data.writeInt(taskIndex);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    _result = TaskItemAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 5. Same reply shape as getSubTask, but addressed by a single int id.
             */
            public TaskItemAidl getTaskAt(int id) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskItemAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    data.writeInt(id);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                    _result = TaskItemAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 6. Like codes 7 to 14 below, it sends only the token and turns the returned
             * binder into a typed interface.
             */
            public TaskListAidl getTaskList() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskListAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                    _result = TaskListAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 7; the reply binder is read as a TaskControlAidl.
             */
            public TaskControlAidl getTaskControl() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskControlAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(7, data, reply, 0);
                    reply.readException();
                    _result = TaskControlAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 8; the reply binder is read as a TaskQueueAidl.
             */
            public TaskQueueAidl getTaskQueue() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskQueueAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(8, data, reply, 0);
                    reply.readException();
                    _result = TaskQueueAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 9; the reply binder is read as a TaskStoreAidl.
             */
            public TaskStoreAidl getTaskStore() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskStoreAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(9, data, reply, 0);
                    reply.readException();
                    _result = TaskStoreAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 10; the reply binder is read as a TaskCacheAidl.
             */
            public TaskCacheAidl getTaskCache() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskCacheAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(10, data, reply, 0);
                    reply.readException();
                    _result = TaskCacheAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 11; the reply binder is read as a TaskMonitorAidl.
             */
            public TaskMonitorAidl getTaskMonitor() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskMonitorAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(11, data, reply, 0);
                    reply.readException();
                    _result = TaskMonitorAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 12; the reply binder is read as a TaskLoggerAidl.
             */
            public TaskLoggerAidl getTaskLogger() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskLoggerAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(12, data, reply, 0);
                    reply.readException();
                    _result = TaskLoggerAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 13; the reply binder is read as a TaskConfigAidl.
             */
            public TaskConfigAidl getTaskConfig() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskConfigAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(13, data, reply, 0);
                    reply.readException();
                    _result = TaskConfigAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Code 14, the highest code; a new call needs the next free code in both this class
             * and onTransact.
             */
            public TaskStatsAidl getTaskStats() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                TaskStatsAidl _result;
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    remote.transact(14, data, reply, 0);
                    reply.readException();
                    _result = TaskStatsAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }

        /**
         * Returns the local object when the binder lives in this process and carries this
         * descriptor, so calls skip Parcel marshalling; any other binder is wrapped in a new
         * Proxy.
         */
        public static DownloadTaskAidl asInterface(android.os.IBinder obj) {
            // A null binder yields null, with no Proxy created.
            if ((obj == null)) return null;
            android.os.IInterface iin = obj.queryLocalInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
            // The instanceof check sends a local object under the same descriptor that does not
            // implement this interface to the Proxy path instead of a failing cast.
            if ((iin != null) && iin instanceof DownloadTaskAidl)
                return (DownloadTaskAidl) iin;
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The service side returns itself, so handing this object to another process passes
            // the Binder directly.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Standard descriptor query: it answers with the descriptor string and no
                // exception header.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    return true;
                }
                case 1: {
                    // Rejects a transaction whose token does not match this descriptor before any
                    // data is read.
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    DownloadInfo _result = this.getTaskInfo();
                    // Written before the result because Proxy calls readException before reading
                    // anything else.
                    reply.writeNoException();
                    // Writes the 1 or 0 null marker that Proxy checks before rebuilding a
                    // DownloadInfo.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a
                        // return value.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskDetailAidl _result = this.getTaskDetail();
                    reply.writeNoException();
                    // A null result goes out as a null binder; otherwise the result's binder is
                    // sent, and the client converts it back with asInterface.
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // Reads the single int argument written by Proxy.getTaskState.
                    int taskId = data.readInt();
                    int _result = this.getTaskState(taskId);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // Reads segmentIndex then taskIndex, matching the write order in
                    // Proxy.getSubTask.
                    int segmentIndex = data.readInt();
                    int taskIndex = data.readInt();
                    TaskItemAidl _result = this.getSubTask(segmentIndex, taskIndex);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    int id = data.readInt();
                    TaskItemAidl _result = this.getTaskAt(id);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskListAidl _result = this.getTaskList();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskControlAidl _result = this.getTaskControl();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskQueueAidl _result = this.getTaskQueue();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskStoreAidl _result = this.getTaskStore();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskCacheAidl _result = this.getTaskCache();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskMonitorAidl _result = this.getTaskMonitor();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 12: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskLoggerAidl _result = this.getTaskLogger();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 13: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskConfigAidl _result = this.getTaskConfig();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case 14: {
                    data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    TaskStatsAidl _result = this.getTaskStats();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
            }
            // Codes not listed here, such as a code added on one side only, fall through to
            // Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

    }

    /**
     * Implemented by the service's Stub subclass; each method maps to one transaction code in
     * declaration order, 1 to 14.
     */
    DownloadInfo getTaskInfo() throws RemoteException;

    TaskDetailAidl getTaskDetail() throws RemoteException;

    /**
     * On the client side a RemoteException can come from a failed transaction as well as from the
     * service.
     */
    int getTaskState(int taskId) throws RemoteException;

    TaskItemAidl getSubTask(int segmentIndex, int taskIndex) throws RemoteException;

    TaskItemAidl getTaskAt(int id) throws RemoteException;

    TaskListAidl getTaskList() throws RemoteException;

    TaskControlAidl getTaskControl() throws RemoteException;

    TaskQueueAidl getTaskQueue() throws RemoteException;

    TaskStoreAidl getTaskStore() throws RemoteException;

    TaskCacheAidl getTaskCache() throws RemoteException;

    TaskMonitorAidl getTaskMonitor() throws RemoteException;

    TaskLoggerAidl getTaskLogger() throws RemoteException;

    TaskConfigAidl getTaskConfig() throws RemoteException;

    TaskStatsAidl getTaskStats() throws RemoteException;

}
