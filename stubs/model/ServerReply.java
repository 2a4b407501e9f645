package model;

/** Stand-in for the transport library's server answer (outside code no registry serves): how long to wait before the next upload. */
public final class ServerReply {
    public final long nextRequestWaitMillis;

    public ServerReply(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
