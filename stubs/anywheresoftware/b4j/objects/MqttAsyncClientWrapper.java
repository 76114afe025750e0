// Stand-in for B4X jMQTT library (MqttAsyncClientWrapper): hands on to Eclipse Paho's MqttAsyncClient; events on the main looper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

// Events: <event>_connected(success As Boolean) (LastException set on failure), <event>_messagearrived(topic As String,
// payload() As Byte), <event>_disconnected (connection lost).
public class MqttAsyncClientWrapper extends AbsObjectWrapper<MqttAsyncClient> {
    private BA ba;
    private String eventName;

    // A second Initialize drops the previous client.
    public void Initialize(BA ba, String eventName, String serverURI, String clientId) throws MqttException {
        closeClient();
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        MqttAsyncClient c = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        c.setCallback(new MqttCallback() {
            public void connectionLost(Throwable cause) { raise("_disconnected"); }
            public void messageArrived(String topic, MqttMessage message) { raise("_messagearrived", topic, message.getPayload()); }
            public void deliveryComplete(IMqttDeliveryToken token) { }
        });
        setObject(c);
    }

    public void Connect2(Object options) throws MqttException {
        getObject().connect((MqttConnectOptions) options, null, new IMqttActionListener() {
            public void onSuccess(IMqttToken t) { raise("_connected", true); }
            public void onFailure(IMqttToken t, final Throwable e) {
                BA.handler.post(new Runnable() {
                    public void run() {
                        ba.setLastException(e instanceof Exception ? (Exception) e : new Exception(e));
                        ba.raiseEvent(MqttAsyncClientWrapper.this, eventName + "_connected", false);
                    }
                });
            }
        });
    }

    public void Subscribe(String topic, int qos) throws MqttException { getObject().subscribe(topic, qos); }

    public void Publish2(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        getObject().publish(topic, payload, qos, retained);
    }

    public boolean getConnected() { return getObjectOrNull() != null && getObject().isConnected(); }

    public void Close() { closeClient(); }

    private void closeClient() {
        MqttAsyncClient c = getObjectOrNull();
        if (c == null) return;
        setObject(null);
        try {
            if (c.isConnected()) c.disconnectForcibly(1000);
            c.close();
        } catch (MqttException e) {
            BA.LogInfo("MQTT close: " + e);
        }
    }

    private void raise(String event, Object... params) { ba.raiseEventFromUI(this, eventName + event, params); }

    public static class MqttConnectOptionsWrapper extends AbsObjectWrapper<MqttConnectOptions> {
        // Empty user name = no authentication.
        public void Initialize(String userName, String password) {
            MqttConnectOptions o = new MqttConnectOptions();
            if (userName != null && userName.length() > 0) {
                o.setUserName(userName);
                o.setPassword(password == null ? new char[0] : password.toCharArray());
            }
            setObject(o);
        }

        public void setCleanSession(boolean b) { getObject().setCleanSession(b); }

        public void SetLastWill(String topic, byte[] payload, int qos, boolean retained) { getObject().setWill(topic, payload, qos, retained); }
    }
}
