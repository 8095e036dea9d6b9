/*
 * Runs one of two delayed jobs for a ServiceConnector, chosen by taskId. Id 0 first calls
 * prepareDisconnect. Then, only if the connector still reports a connection, it logs an inactivity
 * message and disconnects. Any other id just writes a general-log warning that tasks have been
 * queued for a long time.
 */
package app.measurement.service;

public final class IdleTimeoutTask extends ScheduledTask {

    public final int taskId;
    public final ServiceConnector owner;

    public IdleTimeoutTask(ServiceConnector supplier, AppComponents components, int taskId) {
        super(components);
        this.taskId = taskId;
        owner = supplier;
    }

    @Override
    public final void execute() {
        switch(taskId) {
        case 0:
        {
            ServiceConnector supplier = owner;
            // Called on every id-0 run, before the connection check, and whether or not a
            // disconnect follows.
            supplier.prepareDisconnect();

            if (supplier.isConnected()) {
                ServiceLoggers loggers = ((ServiceContext) supplier.a).loggers;
                ServiceContext.requireLoggers(loggers);
                loggers.debugLogger.log("Inactivity, disconnecting from the service");
                
                supplier.disconnect();
            }
            break;
        }
        // Every non-zero id lands here. For example, taskId 1 only logs and changes no connection
        // state.
        default:
        {
            ServiceLoggers loggers = ((ServiceContext) owner.a).loggers;
            ServiceContext.requireLoggers(loggers);
            loggers.generalLogger.log("Tasks have been queued for a long time");
            break;
        }
        }
    }
}
